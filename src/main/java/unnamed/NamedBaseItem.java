/*
 * Base item that carries a name string and the InfoWindow it belongs to.
 */
package unnamed;

public abstract class NamedBaseItem extends BaseItem {
   public String name;
   public InfoWindow parent;
}
