package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

public final class LineIterator extends Object implements Iterator {

    // --- Alanlar ---
    public boolean endReached;
    public String nextLine;
    public final sh source;

    public LineIterator(sh source) {
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        try {
            String line = this.nextLine;
            if (line == null && !this.endReached) {
                // readLine() sadece gerektiğinde çağrılır
                line = ((BufferedReader) this.source.b).readLine();
                this.nextLine = line;

                if (line == null) {
                    // Kaynağın sonuna ulaşıldı
                    this.endReached = true;
                }
            }

            return (line != null);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            String line = this.nextLine;
            this.nextLine = null; // Mevcut veriyi kullandıktan sonra null yapılır
            line.getClass(); // Null kontrolü
            return line;
        } else {
            // Eleman kalmadı
            DeliveryPackageDialog.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final void remove() {
        // Bu iteratör sadece okunabilir bir kaynaktır, öğeyi kaldırmaya izin vermez.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Kontrollü istisnaları sarmadan olduğu gibi yeniden fırlatır
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
