/*
 * A Runnable that calls konumAziziyet on the held KuryeService each time it runs. Both switch
 * branches make that same call, so the kind byte passed to the constructor does not change what
 * happens. It keeps no other state.
 */
package unnamed;

import com.ixnolia.kurye.KuryeService;

public final class ServiceRunnable implements Runnable {
    public final byte kind;
    public final KuryeService service;

    public ServiceRunnable(KuryeService kuryeService, byte kind) {
        this.kind = kind;
        this.service = kuryeService;
    }

    @Override
    public final void run() {
        switch (kind) {
                case 0:
                    int flags = KuryeService.defaultFlags;
                    service.konumAziziyet();
                    return;
                default:
                    int flags1 = KuryeService.defaultFlags;
                    service.konumAziziyet();
            }
    }
}
