/*
 * Connects the platform framework to the Snapchat login and Creative Kit libraries for
 * authorization, profile fetch and sharing. a(int, Object) decides whether an action may run:
 * sharing needs a valid client, and every other action needs a logged-in Snapchat user, otherwise
 * it goes to b(action, customerObj). a(String[]) starts the login grant and, on success, stores a
 * token on j and continues through c(ACTION_AUTHORIZING, null), while c(String) fetches the
 * profile and copies its fields into j. a_(ShareParams) checks the client again, then builds photo
 * or video content in shareImage or shareVideo and sends it. Outcomes of login, profile fetch and
 * sharing reach callers through k_2's onComplete and onError.
 */
package cn.sharesdk.snapchat;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.b.b.f;
import cn.sharesdk.framework.utils.SSDKLog;

import com.mob.MobSDK;
import com.snapchat.kit.sdk.SnapCreative;
import com.snapchat.kit.sdk.SnapLogin;
import com.snapchat.kit.sdk.core.controller.LoginStateController;
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitApi;
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitCompletionCallback;
import com.snapchat.kit.sdk.creative.api.SnapCreativeKitSendError;
import com.snapchat.kit.sdk.creative.exceptions.SnapMediaSizeException;
import com.snapchat.kit.sdk.creative.exceptions.SnapStickerSizeException;
import com.snapchat.kit.sdk.creative.media.SnapMediaFactory;
import com.snapchat.kit.sdk.creative.media.SnapSticker;
import com.snapchat.kit.sdk.creative.models.SnapPhotoContent;
import com.snapchat.kit.sdk.creative.models.SnapVideoContent;
import com.snapchat.kit.sdk.login.models.MeData;
import com.snapchat.kit.sdk.login.models.UserData;
import com.snapchat.kit.sdk.login.models.UserDataResponse;
import com.snapchat.kit.sdk.login.networking.FetchUserDataCallback;

import java.io.File;
import java.util.HashMap;

public class Snapchat  extends Platform {
    /**快照平台名*/
    public static final String NAME = "Snapchat";
    /**
     * Written by a_ from getDevinfo and by a() from b(...); whichever runs later sets the value.
     */
    private String clientId;
    /**
     * Null until the first a(String[]) call; kept so a later authorize call can unregister the old
     * listener before adding a new one.
     */
    private LoginStateController.OnLoginStateChangedListener loginStateListener;
    protected void a_(String clientId) {
        this.clientId = getDevinfo("clientId");
    }

    @Override
    public String getName() {
        return NAME;
    }

    public boolean hasShareCallback() {
        return false;
    }

    protected void a() {
        this.clientId = b("client_id_unsafe", "clientId");
    }

    protected int getPlatformId() {
        return 66;
    }

    public int getVersion() {
        return 1;
    }

    /**
     * The result comes from a_2.b() after a_2.a(); the share check in a(int, Object) and the start
     * of a_(ShareParams) both depend on it.
     */
    public boolean isClientValid() {
        a_2.a();
        return a_2.b();
    }



    /**
     * Returns true when the action may proceed. For ACTION_SHARE the only test is isClientValid,
     * and a failure reports SnapchatClientNotExistException through k_2. For any other action a
     * logged-in user is required; without one, b(action, customerObj) is called and false
     * returned.
     */
    protected boolean a(int action, Object customerObj) {
        if (action == ACTION_SHARE) {
            if (!this.isClientValid()) {
                if (this.k_2 != null) {
                    this.k_2.onError(this, ACTION_SHARE, new SnapchatClientNotExistException());
                }
                return false;
            }

            return true;
        } else {
            // Read from the login library on each call, so a logout done elsewhere affects the
            // next action.
            boolean isUserLoggedIn = SnapLogin.isUserLoggedIn(MobSDK.getContext());
            SSDKLog.b().w("SnapChat isUserLoggedIn: " + isUserLoggedIn);
            if (isUserLoggedIn) {
                return true;
            } else {
                b(action, customerObj);
                return false;
            }
        }
    }

    /**
     * Each call registers a new login listener in place of the previous one, and a new
     * login-start listener.
     */
    protected void a(String[] permissions) {

        // Any Throwable thrown while setting up login is only logged here and is not passed to
        // k_2.
        try {
            // Removing the old listener first keeps one login-state listener per instance, so a
            // repeated authorize does not run onLoginSucceeded twice.
            if (loginStateListener != null) {
                SnapLogin.getLoginStateController(MobSDK.getContext()).removeOnLoginStateChangedListener(loginStateListener);
            }
            loginStateListener = new LoginStateController.OnLoginStateChangedListener() {
                @Override
                public void onLoginSucceeded() {
                    Snapchat.this.j.putToken("testsss");
                    // Authorization completes through c with ACTION_AUTHORIZING once the token has
                    // been put on j.
                    Snapchat.this.c(ACTION_AUTHORIZING, null);
                }

                @Override
                public void onLoginFailed() {
                    Throwable throwable = new Throwable("Snapchat authorize onLoginFailed");
                    if (k_2 != null) {
                        k_2.onError( Snapchat.this, ACTION_AUTHORIZING, throwable);
                    }
                }

                @Override
                public void onLogout() {
                    SSDKLog.b().w("Snapchat doAuthorize onLogout ");
                }
            };
            // Starts the login flow; its result arrives later through loginStateListener, not as a
            // return value.
            SnapLogin.getAuthTokenManager(MobSDK.getContext()).startTokenGrant();
            SnapLogin.getLoginStateController(MobSDK.getContext()).addOnLoginStateChangedListener(loginStateListener);
            SnapLogin.getLoginStateController(MobSDK.getContext()).addOnLoginStartListener(new LoginStateController.OnLoginStartListener() {
                @Override
                public void onLoginStart() {
                    SSDKLog.b().w("Snapchat doAuthorize onLoginStart ");
                }
            });
        } catch (Throwable throwable) {
            SSDKLog.b().w("doAuthorize catch " + throwable);
        }


    }



    protected HashMap<String, Object> a(int action, HashMap<String, Object> logininfo) {

        return null;
    }

    /**
     * Requests externalId, bitmoji avatar and displayName in one query. Success ends in
     * k_2.onComplete with ACTION_USER_INFOR and a map of the fields; a failed request, missing
     * data or a Throwable thrown by fetchUserData itself ends in k_2.onError with the same action.
     */
    protected void c(String channelId) {
        try {
            SnapLogin.fetchUserData(MobSDK.getContext(), "{me{externalId,bitmoji{avatar},displayName}}", null, new FetchUserDataCallback() {
                public void onSuccess(UserDataResponse userDataResponse) {
                    String displayName;
                    HashMap<String, Object> res = new HashMap<>();
                    String avatar = null;
                    String id = null;
                    String packJson = null;
                    // Empty or missing data is reported as an action 8 error.
                    if (userDataResponse == null || userDataResponse.getData() == null) {
                        SSDKLog.b().w("Snapchat onSuccess but getData = null");
                        // Reusing onFailure keeps the log line and the k_2 error in one place; the
                        // 200 only appears in that log.
                        onFailure(false, 200);
                        return;
                    }

                    MeData meData = ((UserData) userDataResponse.getData()).getMe();
                    if (meData == null) {
                        SSDKLog.b().w("Snapchat onSuccess but meData = null");
                        onFailure(false, 200);
                        return;
                    }

                    // displayName goes into res even when null or empty, but is put on j only when
                    // non-empty, so an empty name is never written to j.
                    displayName = ((UserData) userDataResponse.getData()).getMe().getDisplayName();

                    res.put("displayName", displayName);
                    if (!TextUtils.isEmpty(displayName)) {
                        Snapchat.this.j.put("displayName", displayName);
                    }
                    // avatar, mojiId and packJson go into the result only when bitmoji data is
                    // present; without it the map holds displayName and externalId.
                    if (meData.getBitmojiData() != null) {
                        avatar = meData.getBitmojiData().getAvatar();
                        res.put("avatar", null);
                        id = meData.getBitmojiData().getId();
                        packJson = meData.getBitmojiData().getPacksJson();
                        res.put("avatar", avatar);
                        res.put("mojiId", id);
                        res.put("packJson", packJson);

                        // As with displayName, each bitmoji field goes into res as returned and
                        // reaches j only when non-empty.
                        if (!TextUtils.isEmpty(avatar)) {
                            Snapchat.this.j.put("avatar", avatar);
                        }
                        if (!TextUtils.isEmpty(id)) {
                            Snapchat.this.j.put("mojiId", id);
                        }
                        if (!TextUtils.isEmpty(packJson)) {
                            Snapchat.this.j.put("packJson", packJson);
                        }
                    }

                    // res always gets the externalId key on this path, possibly with a null value;
                    // j receives it as the user id through putUserId only when non-empty.
                    String externalId = ((UserData) userDataResponse.getData()).getMe().getExternalId();
                    res.put("externalId", externalId);
                    if (!TextUtils.isEmpty(externalId)) {
                        Snapchat.this.j.putUserId(externalId);
                    }
                    if (Snapchat.this.k_2 != null) {
                        Snapchat.this.k_2.onComplete(Snapchat.this, ACTION_USER_INFOR, res);
                    }
                }

                // isNetworkError and statusCode are only logged; k_2 receives a Throwable with a
                // fixed message, so a network failure and missing data look the same to it.
                public void onFailure(boolean isNetworkError, int statusCode) {
                    Throwable throwable = new Throwable("get userInfor onFailure");
                    if (Snapchat.this.k_2 != null) {
                        Snapchat.this.k_2.onError(Snapchat.this, ACTION_USER_INFOR, throwable);
                    }
                    SSDKLog.b().w("Snapchat getUserInfo failed," + "boolean: " + isNetworkError + "int i: " + statusCode);
                }
            });
        } catch (Throwable throwable) {
            // Covers exceptions thrown while starting the request; failures after it starts come
            // through onFailure.
            if (this.k_2 != null) {
                this.k_2.onError(this, ACTION_USER_INFOR, throwable);
            }
        }
    }

    protected f.a_2 a(Platform.ShareParams shareParams, HashMap<String, Object> res) {
        return null;
    }

    /**
     * Reads every share field first, then dispatches on share type. Only SHARE_IMAGE and
     * SHARE_VIDEO are handled, and any other type is reported to k_2 as an error without touching
     * the Creative Kit API.
     */
    protected void a_(Platform.ShareParams shareParams) {
        if (!isClientValid()) {
            if (k_2 != null) {
                Throwable throwable = new Throwable("please install client ");
                k_2.onError(Snapchat.this, ACTION_SHARE, throwable);
            }
            return ;
        }

        // desc and url are optional in both branches, sticker is optional, and the image or video
        // file is required only by the branch that uses it.
        String desc = shareParams.getText();
        String url = shareParams.getUrl();
        File image = shareParams.getFileImage();
        File video = shareParams.getFileVideo();
        File sticker = shareParams.getStickerFile();
        int shareType = shareParams.getShareType();
        // The API and media factory are fetched for the app context on each share and passed to
        // the helper, which uses them for that one send.
        SnapCreativeKitApi snapCreativeKitApi = SnapCreative.getApi(MobSDK.getContext());
        SnapMediaFactory snapMediaFactory = SnapCreative.getMediaFactory(MobSDK.getContext());

        // 2: image share, 6: video share
        switch (shareType) {
            case SHARE_IMAGE:
                shareImage(snapCreativeKitApi, snapMediaFactory, image, sticker, desc, url);
                break;
            case SHARE_VIDEO:
                shareVideo(snapCreativeKitApi, snapMediaFactory, video, sticker, desc, url);
                break;
            default:
                if (k_2 != null) {
                    Throwable throwable = new Throwable("Please set setShareType ");
                    k_2.onError(Snapchat.this, ACTION_SHARE, throwable);
                }
                break;
        }
    }

    protected void a(String actionName, String accessToken, int action, HashMap<String, Object> snsUserInfo, HashMap<String, String> languageMap) {

    }

    /**
     * Builds SnapPhotoContent from image, adds desc as caption and url as attachment when each is
     * non-empty, adds the sticker when given, then sends. A null image is reported to k_2 before
     * any media factory call.
     */
    private void shareImage(SnapCreativeKitApi snapCreativeKitApi, SnapMediaFactory snapMediaFactory, File image, File sticker, String desc, String url) {
        if (image == null) {
            if (k_2 != null) {
                Throwable throwable = new Throwable("Snapchat image file is null, must be set one");
                k_2.onError(Snapchat.this, ACTION_SHARE, throwable);
            }
        } else {
            try {
                // A file the kit rejects for size raises SnapMediaSizeException, which is handled
                // in the catch blocks below.
                SnapPhotoContent snapPhotoContent = new SnapPhotoContent(snapMediaFactory.getSnapPhotoFromFile(image));
                SSDKLog.b().w("Snapchat share image path: " + image.getAbsolutePath());
                if (!TextUtils.isEmpty(desc)) {
                    snapPhotoContent.setCaptionText(desc);
                }

                if (!TextUtils.isEmpty(url)) {
                    snapPhotoContent.setAttachmentUrl(url);
                }

                if (sticker != null) {
                    SnapSticker snapSticker = snapMediaFactory.getSnapStickerFromFile(sticker);
                    // Sticker size, position and rotation are constants, the same for every share
                    // and repeated in shareVideo; change both places together.
                    snapSticker.setHeight(300.0F);
                    snapSticker.setWidth(300.0F);
                    snapSticker.setPosX(0.2F);
                    snapSticker.setPosY(0.8F);
                    snapSticker.setRotationDegreesClockwise(345.0F);
                    snapPhotoContent.setSnapSticker(snapSticker);
                }

                // The send result arrives later through this callback. Success reports onComplete
                // with null data; on failure the SnapCreativeKitSendError is not passed on, only a
                // Throwable with a fixed message.
                snapCreativeKitApi.sendWithCompletionHandler(snapPhotoContent, new SnapCreativeKitCompletionCallback() {
                    public void onSendSuccess() {
                        if (k_2 != null) {
                            k_2.onComplete(Snapchat.this, ACTION_SHARE, null);
                        }

                    }

                    public void onSendFailed(SnapCreativeKitSendError sendError) {
                        Throwable throwable = new Throwable("snapchat onSendFailed");
                        if (k_2 != null) {
                            k_2.onError(Snapchat.this, ACTION_SHARE, throwable);
                        }

                    }
                });
            } catch (SnapMediaSizeException e) {
                // Each catch passes the original exception to k_2, so callers can tell
                // SnapMediaSizeException and SnapStickerSizeException apart by type.
                if (k_2 != null) {
                    k_2.onError(Snapchat.this, ACTION_SHARE, e);
                }
            } catch (SnapStickerSizeException e) {
                if (k_2 != null) {
                    k_2.onError(Snapchat.this, ACTION_SHARE, e);
                }
            } catch (Throwable e) {
                if (k_2 != null) {
                    k_2.onError(Snapchat.this, ACTION_SHARE, e);
                }
            }
        }

    }

    /**
     * Mirrors shareImage for video: content comes from getSnapVideoFromFile, and caption,
     * attachment url, sticker layout and error reporting follow the same rules. A null video is
     * reported to k_2 before any media factory call.
     */
    private void shareVideo(final SnapCreativeKitApi snapCreativeKitApi, SnapMediaFactory snapMediaFactory, File video, File sticker, String desc, String url) {
        if (video == null) {
            if (k_2 != null) {
                Throwable throwable = new Throwable("Snapchat video file is null, must be set one");
                k_2.onError(Snapchat.this, ACTION_SHARE, throwable);
            }
        } else {
            try {
                final SnapVideoContent snapVideoContent = new SnapVideoContent(snapMediaFactory.getSnapVideoFromFile(video));
                SSDKLog.b().w("Snapchat share Video file path: " + video.getAbsolutePath());
                if (!TextUtils.isEmpty(desc)) {
                    snapVideoContent.setCaptionText(desc);
                }

                if (!TextUtils.isEmpty(url)) {
                    snapVideoContent.setAttachmentUrl(url);
                }

                if (sticker != null) {
                    SnapSticker snapSticker = snapMediaFactory.getSnapStickerFromFile(sticker);
                    snapSticker.setHeight(300.0F);
                    snapSticker.setWidth(300.0F);
                    snapSticker.setPosX(0.2F);
                    snapSticker.setPosY(0.8F);
                    snapSticker.setRotationDegreesClockwise(345.0F);
                    snapVideoContent.setSnapSticker(snapSticker);
                }
                // As in shareImage, success reports onComplete with null data, and a failed send
                // gives k_2 only a fixed message.
                snapCreativeKitApi.sendWithCompletionHandler(snapVideoContent, new SnapCreativeKitCompletionCallback() {
                    public void onSendSuccess() {
                        if (k_2 != null) {
                            k_2.onComplete(Snapchat.this, ACTION_SHARE, null);
                        }

                    }

                    public void onSendFailed(SnapCreativeKitSendError sendError) {
                        Throwable throwable = new Throwable("snapchat onSendFailed");
                        if (k_2 != null) {
                            k_2.onError(Snapchat.this, ACTION_SHARE, throwable);
                        }

                    }
                });
            } catch (SnapMediaSizeException e) {
                // As in shareImage, the caught exception itself is handed to k_2, so its type is
                // kept.
                if (this.k_2 != null) {
                    this.k_2.onError(Snapchat.this, ACTION_SHARE, e);
                }
            } catch (SnapStickerSizeException e) {
                if (this.k_2 != null) {
                    this.k_2.onError(Snapchat.this, ACTION_SHARE, e);
                }
            } catch (Throwable e) {
                if (this.k_2 != null) {
                    this.k_2.onError(Snapchat.this, ACTION_SHARE, e);
                }
            }

        }
    }

    protected void b(String actionName) {

    }

    protected void b(int code, int state, String data) {

    }

    protected void a(int code, int state, String data) {

    }

}
