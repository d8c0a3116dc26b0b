/*
 * Shares videos and images to a client app through OasisShareClient and turns each numeric result
 * from the client's onFinish into onComplete, onCancel or onError on k_2. a_(String) must run
 * first: it reads the credentials, builds shareClient and caches whether the client package is
 * installed, and a_(ShareParams) refuses to share until that flag is true. Sharing takes the first
 * route that applies, in this order: video URI, video path, image URIs, then image URLs downloaded
 * to local files. Every route ends in handleCallbackCode. Share actions pass the action gate
 * without authorization, and the user-info builders return null.
 */
package cn.sharesdk.oasis;

import android.net.Uri;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.b.b.f;
import cn.sharesdk.framework.utils.SSDKLog;
import cn.sharesdk.oasis.inner.Util;

import com.mob.MobSDK;
import com.mob.tools.utils.BitmapHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 绿洲(Oasis)分享渠道
 */
public class Oasis extends Platform {

    public static final String NAME = "Oasis";
    /**
     * Set from dev info in a_(String), then replaced in a() by the results of b with different key
     * names.
     */
    private String appKey;
    private String appSecret;
    private String redirectUri;
    /**
     * Null until a_(String) runs; a_(ShareParams) reaches it only after the clientInstalled check,
     * which is also false until then.
     */
    private OasisShareClient shareClient;
    /**
     * Captured once in a_(String), so a later install or removal is not seen until that method
     * runs again; isClientValid returns this cached value.
     */
    private boolean clientInstalled;
    /**
     * Result codes the share client passes to onFinish, matched in handleCallbackCode; any code
     * other than these four produces no callback.
     */
    int codeError = 3;  //错误
    int codeDraft = 2;    //保持草稿
    int codeCancel = 1;   //取消
    int codeSuccess = 0;  //成功分享

    @Override
    public boolean hasShareCallback() {
        return false;
    }

    @Override
    protected void a_(String s) {
        appKey = getDevinfo("AppKey");
        appSecret = getDevinfo("AppSecret");
        redirectUri = getDevinfo("RedirectUrl");
        shareClient = OasisClientFactory.getInstance(this).createClient(appKey);
        clientInstalled = Util.isPkgInstalled(MobSDK.getContext(), "com.sina.oasis");
    }

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public boolean isClientValid() {
        return clientInstalled;
    }

    @Override
    protected void a() {
        appKey = b("app_key", "ApiKey");
        appSecret = b("app_secret", "ApiSecret");
        redirectUri = b("redirect_uri", "RedirectUri");
    }

    @Override
    protected void a(String[] permissions) {

    }

    @Override
    protected boolean a(int action, Object arg) {
        // ACTION_SHARE always passes; every other action needs isAuthValid to be true.
        return action == ACTION_SHARE || isAuthValid();
    }

    @Override
    protected void a_(ShareParams shareParams) {
        // Because the flag defaults to false, a share attempted before a_(String) also ends in
        // this "not install" error.
        if (!clientInstalled) {
            if(k_2 != null){
                Throwable throwable = new Throwable("oasis not install client");
                k_2.onError(this, ACTION_SHARE, throwable);
            }
            return;
        }

        String title=shareParams.getTitle();
        String content=shareParams.getComment();
        Uri videoUri = shareParams.getVideoUriOasis();
        String videoPath = shareParams.getVideoPathOasis();
        //分享的小视频
        if(videoUri != null && !TextUtils.isEmpty(videoPath)){
            shareClient.shareVideoUri(title, content, videoUri, new Callback() {
                @Override
                public void onFinish(final int code) {
                    SSDKLog.b().d("[catch]Oasis分享回调官方提供(分享视频uri)onFinish： " + code);
                    handleCallbackCode(code);
                }
            });
            return;
        }
        if(videoUri != null){
            shareClient.shareVideoUri(title, content, videoUri, new Callback() {
                @Override
                public void onFinish(final int code) {
                    SSDKLog.b().d("[catch]Oasis分享回调官方提供(分享视频uri)onFinish： " + code);
                    handleCallbackCode(code);
                }
            });
            return;
        }
        // A non-empty video path is used only when no video URI is set.
        if(!TextUtils.isEmpty(videoPath)){
            shareClient.shareVideoPath(title, content, videoPath, new Callback() {
                @Override
                public void onFinish(final int code) {
                    SSDKLog.b().d("[catch]Oasis分享回调官方提供(分享视频path)onFinish： " + code);
                    //处理分享回调
                    handleCallbackCode(code);
                }
            });
            return;
        }
        //分享的图片
        List<String>imageUrlList=shareParams.getImageUrlList();
        List<Uri>imageUriList=shareParams.getImageUriList();
        //url 和 uri是否存在？
        if(imageUrlList != null && imageUrlList.size() > 0 && imageUriList != null && imageUriList.size() > 0){
            shareClient.shareImageUris(title, content, imageUriList, new Callback() {
                @Override
                public void onFinish(final int code) {
                    SSDKLog.b().d("[catch]Oasis分享回调官方提供onFinish： "+code);
                    handleCallbackCode(code);
                }
            });
            return;
        }
        //只存在uri
        if(imageUriList != null && imageUriList.size() > 0){
            shareClient.shareImageUris(title, content, imageUriList, new Callback() {
                @Override
                public void onFinish(final int code) {
                    SSDKLog.b().d("[catch]Oasis分享回调官方提供onFinish： "+code);
                    //处理分享回调
                    handleCallbackCode(code);
                }
            });
        }
        //只存在url
        if(imageUrlList != null && imageUrlList.size() > 0){
            // Each URL is downloaded to a local file, and a failed download is logged and skipped;
            // with three URLs and one failure, two paths are shared, and if all fail, shareImages
            // still runs with an empty list.
            List <String> imageUris = new ArrayList <>();
            for(int i = 0;i < imageUrlList.size();i++){
                try{
                    //将图片下载到本地
                    String imagePath = BitmapHelper.downloadBitmap(MobSDK.getContext(), imageUrlList.get(i));
                    imageUris.add(imagePath);
                    SSDKLog.b().d("[oasis分享下载图片存本地的路径]imagePath："+imagePath);
                }catch(Throwable t){
                    SSDKLog.b().d("[catch]Oasis分享图片传url现在到本地： "+t);
                }
            }
            shareClient.shareImages(title, content, imageUris, new Callback() {
                @Override
                public void onFinish(final int code) {
                    SSDKLog.b().d("[catch]Oasis分享回调官方提供onFinish： "+code);
                    //处理分享回调
                    handleCallbackCode(code);
                }
            });
        }
    }

    //处理sdk分享回调
    private void handleCallbackCode(int code){
        // Each code is tested on its own. For example, code 2 gives onComplete with a map holding
        // code 2 and a draft message, so a saved draft counts as completion, not cancellation.
        if(k_2 == null)return;
        if(code == codeSuccess){
            HashMap <String, Object> hashMap=new HashMap <>();
            k_2.onComplete(this, ACTION_SHARE,hashMap);
        }
        if(code == codeCancel){
            k_2.onCancel(this, ACTION_SHARE);
        }
        if(code == codeDraft){
            HashMap <String,Object>hashMap=new HashMap<>();
            hashMap.put("code",code);
            hashMap.put("message","用户选择了保持草稿");
            k_2.onComplete(this, ACTION_SHARE,hashMap);
        }
        if(code == codeError){
            // The error text is only the code itself, "3", with no detail from the client.
            Throwable throwable=new Throwable(String.valueOf(codeError));
            k_2.onError(this, ACTION_SHARE,throwable);
        }
    }

    @Override
    protected void b(String data) {
        // The result handlers report onCancel with fixed action codes, while c(String) does
        // nothing at all.
        if(k_2 != null){
            k_2.onCancel(this, 6);
        }
    }

    @Override
    protected void a(int detailCode, int code, String desc) {
        if(k_2 != null){
            k_2.onCancel(this, 7);
        }
    }

    @Override
    protected void c(String url) {

    }

    @Override
    protected void b(int detailCode, int code, String desc) {
        if(k_2 != null){
            k_2.onCancel(this, 2);
        }
    }

    @Override
    protected void a(String userId, String screenName, int gender, HashMap <String, Object> originalMap, HashMap <String, String> fixedMap) {
        if(k_2 != null){
            k_2.onCancel(this, gender);
        }
    }

    @Override
    protected f.a_2 a(ShareParams shareParams, HashMap <String, Object> rawUserInfo) {
        // Both builders return null, so no share data or user map is produced for this platform.
        return null;
    }

    @Override
    protected HashMap <String, Object> a(int action, HashMap <String, Object> rawUserInfo) {
        return null;
    }

    @Override
    protected int getPlatformId() {
        return 64;
    }
}
