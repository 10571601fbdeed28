/*
 * Tests the vehicle form frmshangyexianpingtai against a local PlatformServer on port 805, which
 * the app reaches through the shared preference platformHost. The server records each received
 * packet in packets, then answers from stubs/platform/vehicles.txt. A sent form's claim and
 * loyalty answer is checked in the main screen's coefficient and in the locked factors of the
 * adjustment screen. Other tests cover packet content, a platform message, no listener, an empty
 * required field, cancel, and term 0320.
 */
package org.melnovio.premiumcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import platformstub.PlatformServer;

/** Job 4: the vehicle form, its packet to the platform stand-in and the coefficient it answers. */
@RunWith(RobolectricTestRunner.class)
public class PlatformQueryTest extends ScreenTestSupport {
    /**
     * answer runs on the server's daemon thread, so adds synchronize on the list.
     */
    private final List<String> packets = new ArrayList<>();
    private PlatformServer platform;

    @Before
    public void startPlatform() throws Exception {
        // commit writes at once, so the host is in place before any screen starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("PremiumCalculator", 0).edit()
                .putString("platformHost", "127.0.0.1").commit();
        // answer is overridden to record the packet before the normal lookup; start returns the
        // server, so the field is set in one step.
        platform = new PlatformServer(805, Paths.get("stubs/platform/vehicles.txt")) {
            @Override
            protected String answer(String packet) {
                synchronized (packets) {
                    packets.add(packet);
                }
                return super.answer(packet);
            }
        }.start();
    }

    @After
    public void stopPlatform() throws Exception {
        // Closing frees port 805 for the next test's server, which binds with address reuse.
        platform.close();
    }

    private Activity openForm(Activity main) {
        // The click asks for the form with startActivityForResult; startChild then checks and
        // starts it.
        main.findViewById(R.id.jingquejishuancanshu).performClick();
        return startChild(main, frmshangyexianpingtai.class);
    }

    private static void fill(Activity form, String plate, String vin, String model, String owner) {
        type(form, R.id.cmbpingtai1, plate);
        type(form, R.id.cmbpingtai4, vin);
        // The engine number is the same on every call; only the plate, VIN, model and owner vary.
        type(form, R.id.cmbpingtai5, "E2100001");
        type(form, R.id.cmbpingtai7, model);
        type(form, R.id.txtcarmain, owner);
    }

    /** Sends the form and hands its result to the main screen. */
    private void send(Activity main, Activity form) {
        // A click on btnpingtai sends the packet, and the form must then be finishing for
        // returnResult to pass.
        form.findViewById(R.id.btnpingtai).performClick();
        returnResult(main, form);
    }

    @Test
    // Under a decimal-comma locale the figures that the screens read back still parse.
    @Config(qualifiers = "de-rDE")
    public void recordedVehicleSetsTheCoefficientAndLocksItsFactors() throws Exception {
        Activity main = launchMain();
        Activity form = openForm(main);
        fill(form, "川A12345", "LSVAA4182E2100001", "大众FV7160", "张三");

        send(main, form);

        // edt1 and edt3 show 0.9 each, so the answer held -0.1 for both adjustments, and 0.9 * 0.9
        // = 0.81.
        assertEquals("0.81", text(main, R.id.edittiaozheng));
        main.findViewById(R.id.btntiaozheng).performClick();
        Activity adjust = startChild(main, frmtiaozhenxishu.class);
        assertFalse(spinner(adjust, R.id.cmb1).isEnabled());
        assertFalse(spinner(adjust, R.id.cmb3).isEnabled());
        assertEquals("0.9", text(adjust, R.id.edt1));
        assertEquals("0.9", text(adjust, R.id.edt3));
        // The form shows the saved fields when it opens again.
        shadowOf(main).getNextStartedActivityForResult();
        Activity again = openForm(main);
        assertEquals("川A12345", text(again, R.id.cmbpingtai1));
        assertEquals("张三", text(again, R.id.txtcarmain));
    }

    @Test
    public void packetBuiltTwiceIsTheSamePacket() {
        // All three dates are set to the same instant before the packet is built.
        NetShangYeXian net = new NetShangYeXian();
        net.firstRegisterDate = net.effectiveDate = net.expireDate = new Date();

        String packet = net.GetXmlData();

        // Building the packet twice from one NetShangYeXian must give identical text.
        assertEquals(packet, net.GetXmlData());
    }

    @Test
    public void packetCarriesTheFormAndTheMappedUsageCode() throws Exception {
        Activity main = launchMain();
        // Usage code 001 on the main screen goes out as 210 in MotorUsageTypeCode.
        select(main, R.id.shiyongxizhi, "001");
        Activity form = openForm(main);
        fill(form, "川A54321", "LSVAA4182E2100002", "A&B<C>", "李四");

        send(main, form);

        // Exactly one packet reached the server for one send.
        assertEquals(1, packets.size());
        String packet = packets.get(0);
        assertTrue(packet, packet.contains("<RequestType>V0101</RequestType>"));
        assertTrue(packet, packet.contains("<LicensePlateNo>川A54321</LicensePlateNo>"));
        assertTrue(packet, packet.contains("<MotorUsageTypeCode>210</MotorUsageTypeCode>"));
        assertTrue(packet, packet.contains("<VIN>LSVAA4182E2100002</VIN>"));
        // The model is escaped in the packet; the server's field helper unescapes it before any
        // comparison.
        assertTrue(packet, packet.contains("<Model>A&amp;B&lt;C&gt;</Model>"));
        // claimAdjust turns 4 claims into "0." + (4 - 2) = 0.2, and a first year into 0, so (1 +
        // 0.2) * (1 + 0) = 1.20.
        assertTrue(packet, packet.contains("<VehicleOwnerName>李四</VehicleOwnerName>"));
        // Four claims in its first year: 1.2 * 1.0.
        assertEquals("1.20", text(main, R.id.edittiaozheng));
    }

    @Test
    public void platformMessageIsShownAndChangesNothing() throws Exception {
        Activity main = launchMain();
        Activity form = openForm(main);
        fill(form, "川A00000", "LSVAA4182E2100009", "大众FV7160", "王五");

        send(main, form);

        // 川A00000 has no record, so the answer has no "~"; it shows as the toast, and the
        // coefficient and the claim static stay unchanged.
        assertEquals("平台没有该车辆的记录", ShadowToast.getTextOfLatestToast());
        assertEquals("1.00", text(main, R.id.edittiaozheng));
        assertEquals(0f, PremiumCalculatorActivity.PubClaimAdjustValue, 0f);
    }

    @Test
    public void noPlatformListeningShowsTheServerToast() throws Exception {
        // Closing before the send leaves no listener, so the form gets no data back.
        platform.close();
        Activity main = launchMain();
        Activity form = openForm(main);
        fill(form, "川A12345", "LSVAA4182E2100001", "大众FV7160", "张三");

        send(main, form);

        assertEquals("服务器异常，没返回任何数据", ShadowToast.getTextOfLatestToast());
        assertEquals("1.00", text(main, R.id.edittiaozheng));
    }

    @Test
    public void emptyRequiredFieldIsRefusedAndNothingIsSent() throws Exception {
        Activity main = launchMain();
        Activity form = openForm(main);
        // The model, a required field, is left empty.
        fill(form, "川A12345", "LSVAA4182E2100001", "", "张三");

        form.findViewById(R.id.btnpingtai).performClick();

        assertEquals("请输入所有必录项目", ShadowToast.getTextOfLatestToast());
        // The form stays open and no connection reaches the server.
        assertFalse(form.isFinishing());
        assertTrue(packets.isEmpty());
    }

    @Test
    public void cancelReturnsNothingToApply() throws Exception {
        Activity main = launchMain();
        Activity form = openForm(main);
        fill(form, "川A12345", "LSVAA4182E2100001", "大众FV7160", "张三");

        // Cancel finishes the form; the result it delivers changes no coefficient and sends no
        // packet.
        form.findViewById(R.id.btnpingtaiquxiao).performClick();
        returnResult(main, form);

        assertEquals("1.00", text(main, R.id.edittiaozheng));
        assertTrue(packets.isEmpty());
    }

    @Test
    public void otherTermsGetAToastInsteadOfTheForm() throws Exception {
        Activity main = launchMain();
        select(main, R.id.tiaokuan, "0320");

        main.findViewById(R.id.jingquejishuancanshu).performClick();

        assertNotNull(ShadowToast.getLatestToast());
        // Under term 0320 the button shows a toast and starts nothing for result.
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }
}
