/*
 * Robolectric tests of the me tab and the profile editor, checked against what the server stores
 * and not only against the screen. Each test drives the screens with taps, wheel picks and result
 * intents; server() then reads the account back over the API. forResult lets a test answer the
 * gallery, camera and crop requests, and editProfile opens the editor from the me tab with its
 * region data loaded. The tests cover the signed-out panel, the signed-in header and practice
 * totals, saving every field including the avatar, a camera photo passing through the app's
 * provider, and refused nicknames.
 */
package me;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.evvavo.http.YogaHttp;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.User;
import com.rendalor.cn.module.personal.HeightSettingActivity;
import com.rendalor.cn.module.personal.PersonalEditInfoActivity;
import com.rendalor.h2.ui.sign.LoginFragment;
import com.rendalor.h2.ui.user.PersonalFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;

import app.util.AppUtil;

public class ProfileTest extends MeBase {

    /**
     * Reads the current account over user/info with a blocking call, so a test sees what was saved
     * whatever the screens show.
     */
    static User server() {
        return YogaHttp.post("user/info").generateObservable(User.class).blockingFirst();
    }

    /** The next screen `a` opened for a result with the action, or of the class ending so. */
    static Intent forResult(Activity a, String what) {
        // Each request is taken off the queue as it is checked, so unmatched requests before the
        // match are discarded. Calls must therefore follow the order the screen makes its
        // requests. Because && binds tighter than ||, a match is either an equal action, or a
        // component whose class name ends with what.
        for (ShadowActivity.IntentForResult i; (i = shadowOf(a).getNextStartedActivityForResult()) != null; )
            if (what.equals(i.intent.getAction()) || i.intent.getComponent() != null && i.intent.getComponent().getClassName().endsWith(what)) return i.intent;
        // The queue ran out without a match.
        throw new AssertionError("nothing opened for " + what);
    }

    static PersonalEditInfoActivity editProfile() {
        PersonalFragment f = meTab();
        seen(f.binding.clPersonHeader.llNameAndIcon);
        tap(f.binding.clPersonHeader.llNameAndIcon);
        PersonalEditInfoActivity e = opened(f.requireActivity(), PersonalEditInfoActivity.class);
        // The city wheel can only be picked once cityPicker exists, which happens after the region
        // data loads.
        waitFor("regions", () -> e.cityPicker != null);
        return e;
    }

    @Test
    public void meTabSignedOutShowsLoginPanel() {
        PersonalFragment f = meTab();
        assertEquals(View.VISIBLE, f.binding.clPersonHeader.flUnLogin.getVisibility());
        assertEquals(View.GONE, f.binding.clPersonHeader.clAlreadyLogin.getVisibility());
        // Signed out, the tab embeds the login form as a child fragment.
        assertNotNull(AppUtil.findFragment(f.getChildFragmentManager(), LoginFragment.class));
        assertEquals(View.GONE, f.binding.clPersonHeader.viewPersonVip.getVisibility());
        assertEquals(View.GONE, f.binding.clPersonPractice.getVisibility());
    }

    @Test
    public void meTabShowsProfileMemberCardAndPractice() {
        User u = signIn();
        // Logs one completed session of play_time 600 on the server before the tab loads, so the
        // tab's first fetch includes it.
        YogaHttp.post("user/userActionLog").params("type", "1").params("session_id", "101").params("play_time", "600")
                .params("is_complete", "1").generateObservable(String.class).blockingFirst();
        PersonalFragment f = meTab();
        waitFor("practice", () -> "1".contentEquals(f.binding.clPersonPractice.getBinding().tvPracticeDays.getText()));
        // 600 reported seconds read as 10 minutes on the practice card.
        assertEquals("10", f.binding.clPersonPractice.getBinding().tvPracticeMinutes.getText().toString());
        assertEquals(u.nickName, f.binding.clPersonHeader.tvPersonName.getText().toString());
        assertEquals(View.GONE, f.binding.clPersonHeader.flUnLogin.getVisibility());
        assertEquals(View.VISIBLE, f.binding.clPersonHeader.viewPersonVip.getVisibility());
        // The member card shows its opening label because the new account is not a member.
        assertEquals(f.getString(R.string.immediate_opening_just), f.binding.clPersonHeader.viewPersonVip.binding.tvVipOldRightBtn.getText().toString());
        seen(f.binding.clPersonHeader.viewPersonVip.binding.tvVipOldRightBtn);
        for (View entry : new View[]{f.binding.clMyCollect, f.binding.clCustomer, f.binding.clSetting}) seen(entry);
    }

    @Test
    public void editProfileSavesOnServer() throws Exception {
        signIn();
        PersonalEditInfoActivity e = editProfile();
        e.mEtNickname.setText("小林");
        // The name is stored only by saveNickname, which the screen normally calls when the
        // keyboard closes.
        e.saveNickname();                       // as the keyboard closing does
        for (View field : new View[]{e.mFrameLayout, e.mEtNickname, e.mTvGender, e.mTvBirthday, e.mTvCity, e.mTvHeight, e.mTvSubmit}) seen(field);
        tap(e.mTvGender);
        pick(1);                                // 女
        tap(e.mTvBirthday);
        // Rows are zero-based: row 4 is the fifth month and row 19 the twentieth day, so row 90 of
        // the year wheel is 1990.
        pick(90, 4, 19);                        // 1990-05-20
        tap(e.mTvCity);
        pick(1, 0);                             // 上海 黄浦区
        tap(e.mTvHeight);
        HeightSettingActivity h = opened(e, HeightSettingActivity.class);
        seen(h.ruler);
        seen(h.submitView);
        h.ruler.setCurScale(172);
        tap(h.submitView);
        ShadowActivity sh = shadowOf(h);
        // The height screen's result is not passed back to the editor by itself, so it is handed
        // over by hand. receiveResult finds the pending request through an equal intent built by
        // the same factory.
        shadowOf(e).receiveResult(HeightSettingActivity.createIntent(e), sh.getResultCode(), sh.getResultIntent());
        // avatar: album, then the crop screen's result is uploaded
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(e.mFrameLayout);
        choose(e.getString(R.string.from_the_album_to_choose));
        // The album answers the GET_CONTENT request with a content URI, after which the editor
        // asks for the crop screen.
        shadowOf(e).receiveResult(forResult(e, Intent.ACTION_GET_CONTENT), Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = forResult(e, "CropImageActivity");
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        new File(out.getPath()).getParentFile().mkdirs();
        // The crop screen would write its output to EXTRA_OUTPUT; three known bytes are written
        // there so the upload can be checked later.
        Files.write(new File(out.getPath()).toPath(), new byte[]{1, 2, 3});
        shadowOf(e).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, out));
        // A dialog that was never created also counts as done.
        waitFor("upload", () -> e.loadingDialog == null || !e.loadingDialog.isShowing());
        tap(e.mTvSubmit);
        waitFor("saved", () -> "小林".equals(server().nickName));
        User s = server();
        // Row 1 of the gender wheel is stored on the server as 0.
        assertEquals(0, s.gender);
        assertEquals("1990-05-20", s.birthDay);
        assertEquals(172, s.height);
        assertEquals("上海", s.provinceName);
        assertEquals("黄浦区", s.cityName);
        // The query string is cut off the avatar URL before it is fetched, and the file must hold
        // exactly the bytes written as the crop output.
        assertArrayEquals(new byte[]{1, 2, 3}, new URL(s.getAvatar().replaceAll("\\?.*", "")).openStream().readAllBytes());
        waitFor("shown", () -> "172cm".contentEquals(e.mTvHeight.getText()));
        assertEquals("上海 黄浦区", e.mTvCity.getText().toString());
        assertEquals("女", e.mTvGender.getText().toString());
        main.pause().resume();                  // back on the me tab, which reloads
        // Page 2 of the main pager is the me tab that was reloaded by the resume.
        PersonalFragment f = (PersonalFragment) main.get().pagerAdapter.getItem(2);
        waitFor("new name", () -> "小林".contentEquals(f.binding.clPersonHeader.tvPersonName.getText()));
    }

    @Test
    public void cameraWritesThePhotoThroughTheAppsProviderAndItIsCropped() throws Exception {
        signIn();
        PersonalEditInfoActivity e = editProfile();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Shoot";
        // Registering a handler makes the package manager resolve the capture intent to an
        // activity.
        shadowOf(e.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        tap(e.mFrameLayout);
        choose(e.getString(R.string.take_photos));
        Intent capture = forResult(e, MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", photo.getScheme());     // a file:// URI is refused on leaving the app
        // The bytes go in through the content resolver at the URI the app handed out, as a camera
        // writing to EXTRA_OUTPUT would.
        try (OutputStream out = e.getContentResolver().openOutputStream(photo)) {
            out.write(new byte[]{4, 5, 6});             // as the camera app does
        }
        // The capture result carries no data, since the photo is already at the output URI.
        shadowOf(e).receiveResult(capture, Activity.RESULT_OK, null);
        Uri source = forResult(e, "CropImageActivity").getData();
        // The crop request's source file holds the captured bytes, so what the provider received
        // is what gets cropped.
        assertArrayEquals(new byte[]{4, 5, 6}, Files.readAllBytes(new File(source.getPath()).toPath()));
    }

    @Test
    public void emptyNicknameIsNotSentAndServerRefusalIsShown() {
        User u = signIn();
        PersonalEditInfoActivity e = editProfile();
        e.mEtNickname.setText("");
        e.saveNickname();
        tap(e.mTvSubmit);
        // The empty name is checked with no waiting, since no request should be sent.
        assertEquals(u.nickName, server().nickName);
        // Twenty-one characters, one over the limit the server states.
        e.mEtNickname.setText("一二三四五六七八九十一二三四五六七八九十一");
        e.saveNickname();
        tap(e.mTvSubmit);
        // The refusal comes from the server, so the toast is read only after the loading dialog
        // closes.
        waitFor("refusal", () -> !e.loadingDialog.isShowing());
        assertEquals("昵称需为1-20个字符", toast());
        assertEquals(u.nickName, server().nickName);
        e.mEtNickname.setText(u.nickName);      // typed back as it was: nothing is left to save
        e.saveNickname();
        assertTrue(e.infoBean.checkStand());
    }
}
