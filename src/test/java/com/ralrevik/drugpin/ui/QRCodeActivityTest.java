/*
 * Checks QRCodeActivity for a user whose only field is a QR code URL. The image should load into
 * ivHead, and a long press should save it to the device gallery and show a toast. When the
 * download fails, the long press should only show a failure toast.
 */
package com.ralrevik.drugpin.ui;

import static com.ralrevik.drugpin.TestSupport.start;
import static com.ralrevik.drugpin.TestSupport.waitForToast;
import static com.ralrevik.drugpin.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.MediaStore;

import com.google.gson.Gson;
import com.ralrevik.drugpin.bean.UserBean;
import com.ralrevik.drugpin.tool.Constant;
import com.ralrevik.drugpin.ui.activity.QRCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest {

    @Test
    public void showsTheUsersQrCodeAndLongPressSavesItToTheGallery() {
        QRCodeActivity qr = withQrCode("files/qrcode.png");
        assertEquals("公众号二维码", qr.binding.titlebar.title.getText().toString());
        // The long press is sent only after a drawable has been set, so the save runs on a loaded
        // image.
        waitUntil(() -> qr.binding.ivHead.getDrawable() != null);

        qr.binding.ivHead.performLongClick();
        waitForToast("二维码已经保存到本地");
        ShadowContentResolver gallery = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // The first insert into the content resolver must target the external images table, where
        // the gallery's pictures are kept.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getInsertStatements().get(0).getUri());
    }

    @Test
    public void failedDownloadToasts() {
        QRCodeActivity qr = withQrCode("files/missing.png");
        qr.binding.ivHead.performLongClick();
        waitForToast("二维码保存失败");
    }

    /**
     * Replaces Constant.user with a bean parsed from JSON holding only QRCode, set to ACCOUNTURL
     * plus path, then starts the activity.
     */
    private static QRCodeActivity withQrCode(String path) {
        Constant.user = new Gson().fromJson("{\"QRCode\":\"" + Constant.ACCOUNTURL + path + "\"}", UserBean.class);
        return start(QRCodeActivity.class, null);
    }
}
