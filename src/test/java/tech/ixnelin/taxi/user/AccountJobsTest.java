/*
 * Drives the account screens end to end against the in-process server from AppTest. Each test
 * signs up a fresh phone, builds a screen with start, acts on its views and then checks both the
 * widgets and the user the server stored. Image choices go through pick, which taps the album
 * entry of the open action sheet and answers the gallery request with a generated picture from the
 * temporary folder, so the screen must have opened that sheet first. Wheel popups are answered by
 * choose, and each click runs the main looper before the test goes on.
 */
package tech.ixnelin.taxi.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.imageio.ImageIO;

import ltd.delite.chaotong.user.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;
import tech.ixnelin.taxi.user.bean.CompanyInformationBean;
import tech.ixnelin.taxi.user.face.FaceActivity;
import tech.ixnelin.taxi.user.ui.activity.AccountEditActivity;
import tech.ixnelin.taxi.user.ui.activity.AuthActivity;
import tech.ixnelin.taxi.user.ui.activity.AuthResultActivity;
import tech.ixnelin.taxi.user.ui.bus.CompanyAuthenticationActivity;
import tech.ixnelin.taxi.user.ui.bus.CompanyAuthenticationNextActivity;
import tech.ixnelin.taxi.user.widget.recycleview.adapter.RecyclerArrayAdapter;
import tech.ixnelin.taxi.user.widget.wheel.WheelVerticalView;

/** Profile, real-name and face verification, coupons, agent income and company certification. */
public class AccountJobsTest extends AppTest {
    /**
     * One phone number for every test; resetServer empties the server before each test, so signUp
     * can register it again.
     */
    private static final String PHONE = "13900000001";
    /**
     * The identity number the server's OCR answer carries in realNameAndFaceVerification; the
     * result screen must show it masked.
     */
    private static final String ID_CARD = "110105199003071239";

    /**
     * Holds the generated pictures; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Covers the avatar upload behind a camera permission prompt, the wheel choices for sex and
     * age, and the saved profile reaching the server and coming back on a new screen.
     */
    @Test
    public void editProfileWithAvatar() throws Exception {
        signUp(PHONE, "secret1");
        AccountEditActivity edit = start(AccountEditActivity.class, null);
        // Waiting for the phone number in tv_tel makes sure the profile request has answered
        // before any field is edited.
        waitUntil(() -> PHONE.equals(text(edit, R.id.tv_tel)));

        // The camera not yet allowed: the photo sheet opens once the user grants it.
        shadowOf(app()).denyPermissions(Manifest.permission.CAMERA);
        click(edit.findViewById(R.id.ll_edit_avater));
        // Robolectric only records the request, so the test grants the permission itself and hands
        // the result to the activity with the recorded request code and permissions.
        ShadowActivity.PermissionsRequest asked = shadowOf(edit).getLastRequestedPermission();
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        edit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        pick(edit, picture(400, 400));
        // Two waits: the server stores an avatar once the upload is done, and only then does
        // iv_head get a Glide drawable.
        waitUntil(() -> server.user(PHONE).avatar != null);
        ImageView head = (ImageView) edit.findViewById(R.id.iv_head);
        waitUntil(() -> head.getDrawable() instanceof GlideDrawable);

        ((EditText) edit.findViewById(R.id.et_nickname)).setText("小明");
        click(edit.findViewById(R.id.ll_sex));
        choose(1);
        click(edit.findViewById(R.id.ll_age));
        choose(2);
        ((EditText) edit.findViewById(R.id.et_profession)).setText("工程师");
        ((EditText) edit.findViewById(R.id.et_sign)).setText("一路顺风");
        assertEquals("女", text(edit, R.id.tv_sex));
        assertEquals("70后", text(edit, R.id.tv_age));

        // The save request runs off the main thread, so finishing is polled instead of checked
        // right after the click.
        click(edit.findViewById(R.id.affrim));
        waitUntil(edit::isFinishing);
        Store.User user = server.user(PHONE);
        assertEquals("小明", user.nickname);
        // Sex wheel item 1 shows 女 on screen but is stored on the server as "0".
        assertEquals("0", user.sex);
        assertEquals("一路顺风", user.signature);
        // Age is not read from the server user here; a new screen must show 70后 again after
        // loading the saved profile.
        AccountEditActivity again = start(AccountEditActivity.class, null);
        waitUntil(() -> "70后".equals(text(again, R.id.tv_age)));
    }

    /**
     * An empty nickname is refused on the device: a toast shows, the screen stays open and the
     * server never receives the edit request.
     */
    @Test
    public void emptyNicknameIsRefused() {
        signUp(PHONE, "secret1");
        AccountEditActivity edit = start(AccountEditActivity.class, null);
        waitUntil(() -> PHONE.equals(text(edit, R.id.tv_tel)));
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("");
        click(edit.findViewById(R.id.affrim));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // server.calls() records each request as method plus path, so the edit path missing from
        // it proves nothing was sent.
        assertFalse(server.calls().contains("POST /user/user/account/edit_information"));
    }

    /**
     * Walks the real-name flow: the ID photo goes to OCR, FaceActivity takes a face photo, and
     * submitting marks the user verified and leads to the result screen.
     */
    @Test
    public void realNameAndFaceVerification() throws Exception {
        signUp(PHONE, "secret1");
        // Sets what the server's OCR endpoint returns, so the name and number later shown on the
        // form come from this call.
        server.showIdCard("张三", ID_CARD);
        AuthActivity auth = start(AuthActivity.class, null);

        click(auth.findViewById(R.id.ivQualificationCertificate));
        pick(auth, picture(480, 300));
        // Seeing the OCR request is not enough on its own; the test also waits until the latest
        // dialog is dismissed before it taps ivFace.
        waitUntil(() -> server.calls().contains("POST /ocr/idcard") && !ShadowDialog.getLatestDialog().isShowing());

        click(auth.findViewById(R.id.ivFace));
        // FaceActivity is built from the intent the auth screen started, and a generated JPEG is
        // passed in as the taken picture.
        Intent camera = shadowOf(auth).getNextStartedActivity();
        FaceActivity face = Robolectric.buildActivity(FaceActivity.class, camera).setup().get();
        face.onPictureTaken(jpeg(360, 480), null);
        assertTrue(face.isFinishing());
        waitUntil(() -> "认证成功".equals(text(auth, R.id.tv_face)));
        assertEquals("张三", text(auth, R.id.et_name));
        assertEquals(ID_CARD, text(auth, R.id.et_card));

        click(auth.findViewById(R.id.post_btn));
        waitUntil(auth::isFinishing);
        assertEquals(1, server.user(PHONE).isVerify);
        AuthResultActivity result = Robolectric.buildActivity(AuthResultActivity.class, next(auth, AuthResultActivity.class)).setup().get();
        waitUntil(() -> "实名认证成功".equals(text(result, R.id.tv_verify)));
        assertEquals("张三", text(result, R.id.tv_name));
        // The 18-character number keeps its first three and last three characters, with 12
        // asterisks between them.
        assertEquals("110************239", text(result, R.id.tv_card));
    }

    /**
     * Without an ID photo, the face button only shows a toast and starts nothing, and submitting
     * shows the face failure toast while isVerify stays 0.
     */
    @Test
    public void faceCheckAndSubmitWaitForTheIdCard() {
        signUp(PHONE, "secret1");
        AuthActivity auth = start(AuthActivity.class, null);
        click(auth.findViewById(R.id.ivFace));
        assertEquals("请先上传身份证", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(auth).getNextStartedActivity());
        click(auth.findViewById(R.id.post_btn));
        assertEquals("人脸识别不成功，请重试!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.user(PHONE).isVerify);
    }

    /**
     * Fills the company form, uploads the licence and the photo on the next screen, then checks
     * the stored company, the pending status view and, after the server's review, the certified
     * view.
     */
    @Test
    public void companyCertification() throws Exception {
        signUp(PHONE, "secret1");
        CompanyAuthenticationNextActivity form = start(CompanyAuthenticationNextActivity.class, null);
        // bt_next becoming visible shows that the status request has answered and the form can be
        // edited.
        waitUntil(() -> form.findViewById(R.id.bt_next).getVisibility() == View.VISIBLE);
        ((EditText) form.findViewById(R.id.et_name)).setText("畅通物流有限公司");
        ((EditText) form.findViewById(R.id.et_number)).setText("91110105MA01ABCD2X");
        click(form.findViewById(R.id.ll_company_status));
        // Company status wheel item 2 is stored on the server as company_type 有限责任公司.
        choose(2);
        ((EditText) form.findViewById(R.id.et_tel)).setText("13912345678");
        ((EditText) form.findViewById(R.id.et_people)).setText("120");
        ((EditText) form.findViewById(R.id.et_location)).setText("北京市朝阳区建国路88号");
        click(form.findViewById(R.id.bt_next));

        // The form opens the upload screen for a result; the recorded intent is used to build that
        // screen and is passed back with RESULT_OK, which closes the form.
        ShadowActivity.IntentForResult opened = shadowOf(form).getNextStartedActivityForResult();
        CompanyAuthenticationActivity upload = Robolectric.buildActivity(CompanyAuthenticationActivity.class, opened.intent).setup().get();
        click(upload.findViewById(R.id.iv_license));
        pick(upload, picture(600, 400));
        // uploads() counts upload requests so far, so it reads 1 after the licence and 2 after the
        // photo; each wait also needs the latest dialog dismissed before the next tap.
        waitUntil(() -> uploads() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        click(upload.findViewById(R.id.iv_photo));
        pick(upload, picture(400, 300));
        waitUntil(() -> uploads() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        click(upload.findViewById(R.id.post_btn));
        waitUntil(upload::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        shadowOf(form).receiveResult(opened.intent, Activity.RESULT_OK, null);
        assertTrue(form.isFinishing());

        Store.User user = server.user(PHONE);
        // Submitting moves companyStatus to "8" (certificationNeedsTheLicence shows "7" before
        // it), and a reopened form shows 待审核 with the next button gone.
        assertEquals("8", user.companyStatus);
        assertEquals("有限责任公司", user.company.get("company_type"));
        assertTrue(user.company.get("company_license").contains("/uploads/"));
        assertTrue(user.company.get("company_photo").contains("/uploads/"));
        CompanyAuthenticationNextActivity status = start(CompanyAuthenticationNextActivity.class, null);
        waitUntil(() -> "待审核".equals(text(status, R.id.tv_hint)));
        assertEquals("畅通物流有限公司", text(status, R.id.et_name));
        assertEquals(View.GONE, status.findViewById(R.id.bt_next).getVisibility());

        // Once the server has recorded a passing review, a new form screen shows 已认证.
        server.reviewCompany(PHONE, true, 5000);
        CompanyAuthenticationNextActivity passed = start(CompanyAuthenticationNextActivity.class, null);
        waitUntil(() -> "畅通物流有限公司".equals(text(passed, R.id.et_name)));
        assertEquals("已认证", text(passed, R.id.tv_hint));
    }

    /**
     * Starts the upload screen directly with a filled CompanyInformationBean under the "bean"
     * extra; submitting without a licence shows a toast and leaves companyStatus at "7".
     */
    @Test
    public void certificationNeedsTheLicence() {
        signUp(PHONE, "secret1");
        Intent intent = new Intent(app(), CompanyAuthenticationActivity.class)
                .putExtra("bean", new CompanyInformationBean("畅通物流有限公司", "91110105MA01ABCD2X", "私营企业", "13912345678", "12", "北京"));
        CompanyAuthenticationActivity upload = start(CompanyAuthenticationActivity.class, intent);
        click(upload.findViewById(R.id.post_btn));
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        assertEquals("7", server.user(PHONE).companyStatus);
    }

    // ---------- helpers ----------

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Grants storage and camera before building, so screens that check these permissions go
        // ahead without a prompt; with no intent, a plain one naming the class is used.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        return Robolectric.buildActivity(cls, intent != null ? intent : new Intent(app(), cls)).setup().get();
    }

    /** The intent the activity last started, checked to open cls. */
    private static Intent next(Activity from, Class<?> cls) {
        // Takes the next started intent of that activity; fails if there is none or if it targets
        // another class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Picks 从相册选择 in the open action sheet and answers the gallery request with the file. */
    private static void pick(Activity activity, File file) {
        // Searches the latest dialog's view tree for the label, so the action sheet must be the
        // most recent dialog.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        // The gallery request must be the next start for a result, with ACTION_PICK; the reply
        // carries the file's Uri as its data.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, request.intent.getAction());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Depth first over the tree, clicking the first TextView whose text equals the label, and
     * returning false if none matches.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            click(view);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Turns the wheel of the open bottom popup to the item and confirms. */
    private static void choose(int item) {
        // Reads the application's latest popup, so the wheel popup must be the one the preceding
        // click opened.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        ((WheelVerticalView) popup.getContentView().findViewById(R.id.wheel)).setCurrentItem(item);
        click(popup.getContentView().findViewById(R.id.date_confirm));
    }

    /** Clicks and lets the main looper run, so ButterKnife's shared debounce is released again. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static RecyclerView recycler(Activity activity) {
        return (RecyclerView) ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.recyclerview)).getChildAt(0)).getChildAt(0);
    }

    private static RecyclerArrayAdapter<?> adapter(Activity activity) {
        return (RecyclerArrayAdapter<?>) recycler(activity).getAdapter();
    }

    private static long uploads() {
        // Counts exact matches of the upload path in the server's request log; no other request is
        // counted.
        return server.calls().stream().filter("POST /user/system/upload_img"::equals).count();
    }

    private File picture(int width, int height) throws Exception {
        // A PNG of the given size for pick; System.nanoTime keeps file names apart when one test
        // picks several pictures.
        File file = tmp.newFile("pic" + System.nanoTime() + ".png");
        ImageIO.write(image(width, height), "png", file);
        return file;
    }

    private static byte[] jpeg(int width, int height) throws Exception {
        // JPEG bytes in memory, the form FaceActivity.onPictureTaken is given.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image(width, height), "jpg", out);
        return out.toByteArray();
    }

    private static BufferedImage image(int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Gradient picture: red grows with x, green with y, blue stays 0x80; for width
                // 400, x = 200 gives red 200*255/400 = 127.
                image.setRGB(x, y, (x * 255 / width) << 16 | (y * 255 / height) << 8 | 0x80);
            }
        }
        return image;
    }
}
