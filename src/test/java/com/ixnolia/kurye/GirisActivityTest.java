package com.ixnolia.kurye;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(KuryeTestRunner.class)
public class GirisActivityTest {
    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void aCourierSignsInWithPhoneAndPasswordAndReachesTheMainScreen() throws Exception {
        AppDriver app = new AppDriver();
        app.launch();
        app.perform("type @id/edtGirisTelefon 05551112233");
        app.perform("type @id/edtGirisSifre kurye123");
        app.perform("tap @id/btnGirisYapAna");
        app.settle(4000);

        assertEquals(MainActivity.class, app.current().getClass());
    }
}
