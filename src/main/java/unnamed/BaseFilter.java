package unnamed;

public abstract class BaseFilter extends v61 {

    public BaseFilter(int id) {
        super(id);
    }

    /**
     * Girişin 'g' haritasında null anahtarına karşılık değer yoksa false döndürür;
     * varsa de.a() çağrılır. Sonuç her durumda false olur.
     */
    public boolean isEligible(z51 input) {
        Object keyValue = input.g.get(null);
        
        if (keyValue == null) {
            return false;
        }
        
        de.a();

        return false;
    }

    /**
     * isEligible ile aynı kontrolü yapar; sonuç her durumda null olur.
     */
    public ps[] findCandidates(z51 input) {
        Object keyValue = input.g.get(null);
        
        if (keyValue == null) {
            return null;
        }
        
        de.a();

        return null;
    }
}
