/*
 * Edit screen for the current user's profile: avatar, nickname, birthday, gender, height and
 * province/city, plus a read-only uid and registration date. Views, labels and pickers are set up
 * only once region names are available, either at once from RegionLoader or after a network load.
 * A load error or a missing user closes the screen. Each edit goes into a PersonalInfoBean, which
 * reports whether anything differs from the user so the submit button colour can follow. Avatar
 * changes chain camera or gallery, a square crop and an upload through onActivityResult request
 * codes, and height comes back from HeightSettingActivity.
 */
package com.rendalor.cn.module.personal;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.RegionForm;
import com.rendalor.cn.model.bean.User;
import com.rendalor.cn.widget.CanListenerScrollView;
import com.soundcloud.android.crop.Crop;
import com.rendalor.cn.widget.dialog.OptionsDialog;
import com.rendalor.h2.basic.BasicActivity;
import com.rendalor.h2.model.ConfigOnStart;
import com.rendalor.h2.model.MemberProduct;
import com.rendalor.h2.model.PersonalInfoBean;
import com.rendalor.h2.permission.PermissionsUtil;
import com.rendalor.plugin.droidassist.PrivacyApiTransform;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evvavo.http.exception.YogaApiException;

import app.callback.HttpObserver;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.personal.PersonalInfoPresenter;
import app.personal.PersonalInfoView;
import app.personal.PersonalViewCallbacks;

import image.ImageLoader;

import app.util.BindPhoneChecker;
import app.util.ImageUploader;
import app.util.UserManager;

import permission.PermissionChecker;

import app.util3.CommonUtil;
import app.util3.ImageUtil;
import app.util3.RegionLoader;

import ui.toast.ToastUtils;

import click.ClickBinder;

/**
 * 个人信息-->>编辑个人信息
 */
public class PersonalEditInfoActivity extends BasicActivity implements ClickBinder.ClickListener<View>, PersonalInfoView {
    private static final int REQ_CODE_CAMERA = 112;
    /**
     * Crop.pickImage(this) passes no code here, so this value must equal the gallery code the Crop
     * library uses.
     */
    private static final int REQ_CODE_GALLERY = 9162;
    private static final int REQ_CODE_HEIGHT = 101;
    /**
     * Crop's start(this) passes no code here either, so this must equal the library's crop request
     * code; RESULT_CROP_ERROR must likewise equal its error result code.
     */
    private static final int REQ_CODE_CROP = 6709;
    private static final int RESULT_CROP_ERROR = 404;

    public User mUser;
    //头像
    public SimpleDraweeView mIvAvatar;
    //昵称
    public EditText mEtNickname;
    //生日
    public TextView mTvBirthday;
    //性别
    public TextView mTvGender;
    //身高
    public TextView mTvHeight;
    //城市/省份
    public TextView mTvCity;
    //提示
    public TextView mTvTips;
    //拷贝
    public TextView mUidCopyTextView;
    //uid
    public TextView mTvUid;
    //注册时间
    public TextView mTvRegisterTime;
    //提交
    public TextView mTvSubmit;

    //头像包裹
    public FrameLayout mFrameLayout;
    public CanListenerScrollView scrollView;
    public PersonalInfoBean infoBean;
    /**
     * Set when the camera is launched and read when REQ_CODE_CAMERA returns, to find the captured
     * file.
     */
    public String photoPath;

    public OptionsPickerView genderPicker;
    public OptionsPickerView cityPicker;
    public TimePickerView birthdayPicker;
    /**
     * Holds province and city names and the selected indices for the city picker; bindUser and
     * onCityPicked both look regions up here.
     */
    public RegionLoader regionData;

    /**
     * Kept current by checkKeyboardVisibility. While it is true, a click on a bound view only
     * closes the keyboard.
     */
    public boolean keyboardShown;
    public View rootView;
    public PersonalInfoPresenter presenter;

    public final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    public interface ResultCallback {
        void onResult(boolean changed);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_new_edit_info_personal);
        // The result is set to OK up front, so the caller gets RESULT_OK however the screen
        // closes, including the early finish below.
        setResult(RESULT_OK);
        mUser = UserManager.getCurrentUser();
        // finish() does not end onCreate, so the return is what stops the presenter and view
        // setup.
        if (mUser == null) {
            // 缺少用户数据，避免后续空引用
            finish();
            return;
        }
        presenter = new PersonalInfoPresenter(this);
        regionData = new RegionLoader();
        // With cached region names, setup runs synchronously. Otherwise a loading state is shown
        // and setup waits for the load callback, and the view fields stay null until then.
        if (regionData.hasRegionData()) {
            initViews();
            bindUser();
            initPickers();
        } else {
            setLoading(true);
            RegionLoader.loadRegions(this.bindUntilDestroy(), new HttpObserver<RegionForm>() {
                @Override
                public void onNext(RegionForm regionForm) {
                    super.onNext(regionForm);
                    setLoading(false);
                    if (regionData == null) return;
                    regionData.buildNameLists(regionForm);
                    initViews();
                    bindUser();
                    initPickers();
                }

                @Override
                public void onError(YogaApiException e) {
                    super.onError(e);
                    setLoading(false);
                    ToastUtils.showToast(e.getMessage());
                    // Without region data the screen cannot be built, so it closes after showing
                    // the error.
                    finish();
                }
            });
        }
        // Created after the region branch. The handlers set up in initPickers use infoBean only
        // when later user input fires them.
        infoBean = new PersonalInfoBean(this::updateSubmitButton);
        infoBean.setUser(mUser);
    }

    /**
     * Uses the full base colour when changed is true and the 40 variant otherwise. This only has an
     * effect when the background is a GradientDrawable.
     */
    private void updateSubmitButton(boolean changed) {
        Drawable drawable = mTvSubmit.getBackground();
        if (drawable instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            gradientDrawable.setColor(changed ? getResources().getColor(R.color.yoga_base_color) :
                    getResources().getColor(R.color.yoga_base_40_color));
        }
    }

    public final void bindUser() {
        // createTime is in seconds; for example 1,600,000,000 becomes 1,600,000,000,000 ms, and
        // the L suffix keeps the product in long arithmetic.
        String time = SDF.format(new Date(mUser.createTime * 1000L));
        mTvRegisterTime.setText(time);
        mEtNickname.setText(mUser.nickName);
        // Puts the cursor after the last character of the nickname.
        mEtNickname.setSelection(mEtNickname.getText().length());
        ImageLoader.load(mIvAvatar, mUser.getAvatar());
        // Gender 1 is shown as 男 and 0 as 女; any other value leaves the label unchanged.
        if (mUser.gender == 1) {
            mTvGender.setText("男");
        } else if (mUser.gender == 0) {
            mTvGender.setText("女");
        }
        // A height of 0 means unset and shows blank; 175 shows as "175cm".
        mTvHeight.setText(mUser.height == 0 ? "" : String.format(Locale.CHINA, "%dcm", mUser.height));
        mTvTips.setVisibility(TextUtils.isEmpty(ConfigOnStart.getTips()) ? View.GONE : View.VISIBLE);
        mTvTips.setText(ConfigOnStart.getTips());

        // With no birthday, a prompt is shown in the base colour; setBirthday later switches it to
        // the normal colour.
        if (!TextUtils.isEmpty(mUser.birthDay)) {
            mTvBirthday.setText(mUser.birthDay);
            mTvBirthday.setTextColor(getResources().getColor(R.color.cn_textview_normal_color));
        } else {
            mTvBirthday.setText("请完善生日");
            mTvBirthday.setTextColor(getResources().getColor(R.color.yoga_base_color));
        }
        mTvBirthday.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_yoga_guide_corner, 0);
        // Adds the corner icon and an 8dp right margin to the birthday label.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTvBirthday.getLayoutParams();
        layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.dp_8);
        mTvBirthday.setLayoutParams(layoutParams);
        mTvUid.setText(mUser.uid);
        // The returned city is not kept. These lookups run before initPickers reads
        // regionData.provinceIndex and cityIndex.
        RegionForm.Province province = regionData.findProvinceById(mUser.province);
        regionData.findCityById(province, mUser.city);
        // The label is filled only when both names exist, as "Province City".
        mTvCity.setText(TextUtils.isEmpty(mUser.provinceName) || TextUtils.isEmpty(mUser.cityName) ? "" : String.format("%s %s", mUser.provinceName, mUser.cityName));
    }

    public void initPickers() {
        mEtNickname.setCursorVisible(false);
        // Preselects the indices stored in regionData. Options are attached only when both name
        // lists are non-empty; otherwise the picker has no data.
        OptionsPickerView.Builder builder = new OptionsPickerView.Builder(context, this::onCityPicked)
                .setTitleText(getResources().getString(R.string.cn_picker_view_address_title)).setCyclic(false, false, false).setOutSideCancelable(true);
        builder.setSelectOptions(regionData.provinceIndex, regionData.cityIndex);
        cityPicker = builder.build();
        if (!regionData.provinceNames.isEmpty() && !regionData.cityNames.isEmpty()) {
            cityPicker.setPicker(regionData.provinceNames, regionData.cityNames);
        }
        try {
            long time;
            // The picker opens at the saved birthday, or at 1980-01-01 when none is saved. A parse
            // failure is caught and printed, so gender and listener setup still run.
            if (!TextUtils.isEmpty(mUser.birthDay)) {
                time = SDF.parse(mUser.birthDay).getTime();
            } else {
                time = SDF.parse("1980-01-01").getTime();
            }
            birthdayPicker = new TimePickerView.Builder(this, this::onBirthdaySelected)
                    .isCyclic(false).setOutSideCancelable(true).setType(TimePickerView.Type.YEAR_MONTH_DAY).setStartDate(-1L).setTitleText(getString(R.string.cn_picker_view_time_title))
                    .setDate(new Date(time)).setLabel("", "", "", "", "", "")
                    .setPadding(ImageUtil.dpToPx(this, 60.0F), ImageUtil.dpToPx(this, 60.0F)).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Index 0 is 男 and index 1 is 女, so gender 1 preselects 0 and every other value preselects
        // 1.
        int defGender = mUser.gender == 1 ? 0 : 1;
        List<CharSequence> list = new ArrayList<>();
        list.add("男");
        list.add("女");
        genderPicker = new OptionsPickerView.Builder(this, this::onGenderPicked)
                .setTitleText(getString(R.string.cn_picker_view_gender_title)).setCyclic(false, false, false).setOutSideCancelable(true)
                .setSelectOptions(defGender).build();
        genderPicker.setPicker(list);
        // Every one of these views is routed to accept(View).
        ClickBinder.bind(this, mTvBirthday, mTvCity, mTvGender,
                mTvHeight, mFrameLayout, mUidCopyTextView, mTvSubmit);
        // Returning false lets the EditText still handle the touch; showing the cursor here
        // reverses the setCursorVisible(false) calls elsewhere.
        mEtNickname.setOnTouchListener(this::onNicknameTouch);
        // Runs on every layout pass so keyboard opening and closing can be detected.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this::checkKeyboardVisibility);
        scrollView.setOnScrollListener(this::onScrollChanged);
    }


    @Override
    public void accept(View v) {
        // Any click on a bound view hides the nickname cursor.
        mEtNickname.setCursorVisible(false);
        // While the keyboard is open, the click only closes it and its own action is dropped. The
        // nickname is saved when the layout listener sees the keyboard close.
        if (keyboardShown) {
            hideSoftKeyboard(mEtNickname);
            return;
        }
        switch (v.getId()) {
            case R.id.tv_birthday:
                birthdayPicker.show();
                break;
            case R.id.tv_gender:
                genderPicker.show();
                break;
            case R.id.tv_city:
                cityPicker.show();
                break;
            case R.id.fl_avatar:
                // onPhotoSourceChosen treats index 1 as camera and 2 as album, in the order of
                // these two items.
                String[] items = new String[]{getString(R.string.take_photos), getString(R.string.from_the_album_to_choose)};
                OptionsDialog.with(this).items(items).onItemClick(this::onPhotoSourceChosen).build().show();
                break;
            case R.id.tv_height:
                startActivityForResult(HeightSettingActivity.createIntent(getContext()), REQ_CODE_HEIGHT);
                break;
            case R.id.tv_uid_copy: {
                // 获取系统剪贴板，复制内容到剪切板
                ClipboardManager clipboardManager = (ClipboardManager) PrivacyApiTransform.getSystemService(
                        "com.rendalor.cn.module.personal.PersonalEditInfoActivity.accept(android.view.View)",
                        this, "clipboard");
                ClipData clipData = ClipData.newPlainText("Expression_number", mTvUid.getText().toString());
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(clipData);
                    ToastUtils.showToast("已拷贝到剪贴板");
                } else {
                    ToastUtils.showToast("复制失败，请重试");
                }
                break;
            }
            case R.id.tv_submit:
                // Nothing is sent when infoBean.checkStand() returns true or when the bind-phone
                // dialog is shown. Otherwise the bean goes to the presenter, and this observer's
                // onNext only calls super.
                if (infoBean.checkStand()) {
                    return;
                }
                if (BindPhoneChecker.showBindPhoneDialogIfNeeded(context)) return;
                presenter.modifyUserInfo(infoBean, new HttpObserver<User>() {
                    @Override
                    public void onNext(User user) {
                        super.onNext(user);
                    }
                });
                break;
        }
    }

    /**
     * Must run before bindUser and initPickers, because both read the fields assigned here.
     */
    public void initViews() {

        rootView = findViewById(R.id.root_layout);
        mFrameLayout = findViewById(R.id.fl_avatar);
        mIvAvatar = findViewById(R.id.sdv_avatar);
        mEtNickname = findViewById(R.id.et_nickname);
        mTvGender = findViewById(R.id.tv_gender);
        mTvBirthday = findViewById(R.id.tv_birthday);
        mUidCopyTextView = findViewById(R.id.tv_uid_copy);
        mTvHeight = findViewById(R.id.tv_height);
        mTvCity = findViewById(R.id.tv_city);
        mTvUid = findViewById(R.id.tv_uid);
        mTvRegisterTime = findViewById(R.id.tv_register_time);
        mTvSubmit = findViewById(R.id.tv_submit);
        scrollView = findViewById(R.id.scroll_view);
        mTvTips = findViewById(R.id.tv_tips);
    }

    /**
     * Error handler for the permission request stream; it discards the error.
     */
    public static void ignoreError(Throwable e) throws Exception {
    }

    private void onBirthdaySelected(Date date, View view) {
        setBirthday(date);
    }

    /**
     * The reverse of defGender's mapping: index 0 stores gender 1 and index 1 stores gender 0.
     */
    private void onGenderPicked(int option1, int option2, int option3, View view) {
        mTvGender.setText(option1 == 0 ? "男" : "女");
        infoBean.setGender(option1 == 0 ? 1 : 0);
    }

    /**
     * A pick with a missing province, city or name is ignored, so the label and bean keep their
     * previous values.
     */
    private void onCityPicked(int options1, int options2, int options3, View v) {
        RegionForm.Province province = regionData.getProvinceAt(options1);
        RegionForm.City city = regionData.getCityAt(province, options2);
        if (province == null || TextUtils.isEmpty(province.pname) || city == null
                || TextUtils.isEmpty(city.cname)) {
            return;
        }
        mTvCity.setText(String.format("%s %s", province.pname, city.cname));
        infoBean.setProvinceAndCity(province, city);
    }

    private boolean onNicknameTouch(View v, MotionEvent event) {
        mEtNickname.setCursorVisible(true);
        return false;
    }

    /**
     * The keyboard counts as closed when the root height minus the visible frame's bottom is no
     * more than the navigation bar. For example, root 2340, bottom 2214 and a 126 bar give 126,
     * which is closed; bottom 1314 gives 1026, which is open. Only an open-to-closed change saves
     * the nickname.
     */
    private void checkKeyboardVisibility() {
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        int heightDiff = rootView.getRootView().getHeight() - (r.bottom);
        if (heightDiff <= CommonUtil.getNavigationBarHeight(context)) {
            if (keyboardShown) {
                saveNickname();
            }
            keyboardShown = false;
        } else {
            keyboardShown = true;
        }
    }

    /**
     * Any scroll closes the keyboard, which in turn triggers the nickname save through the layout
     * listener.
     */
    private void onScrollChanged(int x, int y, int oldX, int oldY) {
        hideSoftKeyboard(mEtNickname);
    }

    private void onPhotoSourceChosen(int index) {
        switch (index) {
            case 1:
                // Without camera permission, the permission is requested and this call ends; the
                // user has to choose the source again after granting it.
                if (!PermissionChecker.isGranted(context, Manifest.permission.CAMERA)) {
                    requestPermissions(Manifest.permission.CAMERA);
                    return;
                }
                // 相机拍照
                File camFile = ImageUtil.createCameraFile(context);
                Intent camIntent = ImageUtil.createCaptureIntent(camFile, context);
                if (camIntent == null) {
                    ToastUtils.showToastRes(R.string.camera_unavailable);
                    return;
                }
                startActivityForResult(camIntent, REQ_CODE_CAMERA);
                // Assigned after the launch; the result arrives after this method returns, so the
                // REQ_CODE_CAMERA branch can still read it.
                photoPath = camFile.getAbsolutePath();
                break;
            case 2:
                // 从相册中选取
                if (!PermissionChecker.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    return;
                }
                // The picked image comes back to onActivityResult under REQ_CODE_GALLERY.
                Crop.pickImage(this);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_GALLERY:
                // Cancelled or empty picks are ignored. Otherwise the picked image is cropped
                // square into a new file, and the crop result returns as REQ_CODE_CROP.
                if (resultCode != RESULT_OK || data == null || data.getData() == null) {
                    return;
                }
                // 从相册获取
                File albumCrop = ImageUtil.createAlbumCropFile(context, data.getData());

                Crop.of(data.getData(), Uri.fromFile(albumCrop)).asSquare().start(this);
                break;
            case REQ_CODE_CAMERA:
                // Needs photoPath from onPhotoSourceChosen. The captured file is cropped square
                // into the file given by toCameraCropFile.
                if (resultCode != RESULT_OK || photoPath == null) {
                    return;
                }
                // 相机拍照返回
                File cameraPic = new File(photoPath);
                File outputPic = ImageUtil.toCameraCropFile(cameraPic);
                Crop.of(Uri.fromFile(cameraPic), Uri.fromFile(outputPic)).asSquare().start(this);
                break;
            case REQ_CODE_CROP:
                Uri croppedUri;
                switch (resultCode) {
                    case RESULT_OK:
                        if (data == null) return;
                        croppedUri = Crop.getOutput(data);
                        if (croppedUri == null || croppedUri.getPath() == null) {
                            return;
                        }
                        // The cropped file is uploaded. On success, the first uploaded URL with
                        // the "?imageMogr2/strip" suffix is both shown and stored in infoBean; a
                        // failure shows the error text.
                        setLoading(true);
                        File toUpload = new File(croppedUri.getPath());
                        ImageUploader.uploadLegacy(new ImageUploader.UploadCallback() {
                            @Override
                            public void onSuccess(@NonNull List<ImageUploader.UploadedImage> images) {
                                setLoading(false);
                                ImageLoader.load(mIvAvatar, images.get(0).url + "?imageMogr2/strip");
                                infoBean.setAvatar(images.get(0).url + "?imageMogr2/strip");
                            }

                            @Override
                            public void onFailure(String error, @NonNull List<ImageUploader.UploadedImage> images) {
                                setLoading(false);
                                ToastUtils.showToast(error);
                            }
                        }, toUpload);
                        break;
                    case RESULT_CROP_ERROR:
                        // Crop error results carry the error, and its message is shown.
                        Throwable cropError = Crop.getError(data);
                        ToastUtils.showToast(cropError.getMessage());
                        break;
                }
                break;
            case REQ_CODE_HEIGHT:
                if (resultCode != RESULT_OK || data == null) return;
                // -100 is the default when the "data" extra is missing, and the label is left
                // blank in that case.
                int height = data.getIntExtra("data", -100);
                mTvHeight.setText(height == -100 ? "" : String.format(Locale.CHINA, "%dcm", height));
                infoBean.setHeight(height);
                break;
        }
    }

    public final void saveNickname() {
        String nickname = mEtNickname.getText().toString();
        // Recorded even when unchanged, so it replaces an earlier edit; infoBean counts it as unchanged.
        infoBean.setNickName(nickname);
        if (TextUtils.equals(nickname, mUser.nickName)) {
            return;
        }
        mEtNickname.setCursorVisible(false);
    }

    /**
     * Stores and shows the date as yyyy-MM-dd and replaces the prompt colour with the normal text
     * colour.
     */
    public final void setBirthday(Date date) {
        infoBean.setBirthday(SDF.format(date));
        mTvBirthday.setText(SDF.format(date));
        mTvBirthday.setTextColor(getResources().getColor(R.color.cn_textview_normal_color));
    }

    @Override
    public void onBackPressed() {
        // Each back press closes at most one open picker, checked in the order birthday, gender,
        // city. Only when none is open does the keyboard close and the screen leave.
        if (birthdayPicker != null && birthdayPicker.isShowing()) {
            birthdayPicker.dismiss();
            return;
        }
        if (genderPicker != null && genderPicker.isShowing()) {
            genderPicker.dismiss();
            return;
        }
        if (cityPicker != null && cityPicker.isShowing()) {
            cityPicker.dismiss();
            return;
        }
        hideSoftKeyboard(mEtNickname);
        super.onBackPressed();
    }

    @Override
    public void showMemberProduct(MemberProduct product) {
        PersonalViewCallbacks.onMemberProductLoaded(this, product);
    }

    @Override
    public void showUser(User user) {
        // Passes the user to PersonalViewCallbacks.
        PersonalViewCallbacks.onUserUpdated(this, user);
    }

    @Override
    public void showUserUpdated(User user, boolean firstCompleted) {
        mUser = user;
        infoBean.setUser(user);
        Drawable drawable = mTvSubmit.getBackground();
        if (drawable instanceof GradientDrawable) {
            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
            gradientDrawable.setColor(getResources().getColor(R.color.yoga_base_40_color));
        }
        ToastUtils.showToast(getString(R.string.save_success));
        bindUser();
    }

    @Override
    public void showUserLoadError(YogaApiException e) {
        // Load errors go to PersonalViewCallbacks.onMemberProductError.
        PersonalViewCallbacks.onMemberProductError(this, e);
    }

    @Override
    public void showModifyError(YogaApiException e) {
    }

    /**
     * The rationale is shown first and then the permissions are requested. Each denied result
     * opens a dialog naming that permission. Nothing reruns the original action after a grant.
     */
    public final void requestPermissions(String... permissions) {
        PermissionChecker permissionChecker = new PermissionChecker(this);
        permissionChecker.showRationale(this, agreedPermissions -> permissionChecker.request(permissions).subscribe(result -> {
            if (!result.granted) {
                PermissionsUtil.showPermissionDialog(PersonalEditInfoActivity.this, result.getName());
            }
        }, PersonalEditInfoActivity::ignoreError), permissions);
    }
}
