package unnamed;

import java.util.List;
import org.json.JSONObject;

public class DatabaseRef {
    public final List path;
    public final JSONObject filter;
    public DatabaseRef(List path, JSONObject filter) { this.path = path; this.filter = filter; }
}
