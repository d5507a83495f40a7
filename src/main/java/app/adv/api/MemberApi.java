package app.adv.api;

import com.android.volley.Request;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.statistics.model.UpdatePersonInformation;
import com.naver.linewebtoon.common.network.UrlHelper;
import com.naver.linewebtoon.setting.model.bean.MemberGender;
import com.naver.linewebtoon.setting.model.bean.MemberInfo;
import com.naver.linewebtoon.setting.model.bean.MemberInfoResponse;
import com.naver.linewebtoon.setting.model.bean.MemberResult;
import com.naver.linewebtoon.setting.model.bean.NicknameValidateResult;
import com.squareup.okhttp.Authenticator;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.util.ArrayList;

import org.json.JSONObject;

import com.naver.linewebtoon.common.volley.RequestQueueManager;
import app.security.HttpClientHolder;
import app.security.ApiUrlBuilder;
import logging.Logger;
import app.home.exposure.Analytics;
import settings.RetryRequest;

/**
 * 会员接口
 */
public class MemberApi {

    /**
     * Delivered on the Volley listener paths. Exactly one of the two methods runs per request.
     */
    public interface MemberCallback {
        void onSuccess(MemberResult result);

        void onFailed(VolleyError volleyError);
    }

    public interface ImageUploadCallback {
        void onImageUploaded(String url);

        void onUploadFailed(String message);
    }

    public interface NicknameValidateCallback {
        void onNicknameValidated(String code);
    }

    /**
     * 获取个人信息
     */
    public static void fetchMemberInfo(final MemberCallback callback, String tag) {
        // The tag is set on the request so callers can cancel it by tag through the queue.
        Request<MemberResult> request = new MemberInfoRequest(new Listener<MemberResult>() {
            @Override
            public void onResponse(MemberResult response) {
                callback.onSuccess(response);
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onFailed(error);
            }
        });
        request.setTag(tag);
        RequestQueueManager.getInstance().add(request);
    }

    /**
     * 提交个人信息
     */
    public static void saveMemberInfo(final MemberInfo info,
                                      final MemberCallback callback,
                                      String tag,
                                      final ArrayList<UpdatePersonInformation> infoList) {
        // On success the caller receives the locally submitted info wrapped in a MemberResult; the
        // Boolean the server returns is not checked.
        Request<Boolean> request = new MemberInfoSaveRequest(info, new Listener<Boolean>() {
            @Override
            public void onResponse(Boolean response) {
                MemberResult memberResult = new MemberResult();
                memberResult.setMember(info);
                callback.onSuccess(memberResult);
                // infoList must be non-null, or iterating it throws after the callback has already
                // run.
                for (UpdatePersonInformation updatePersonInformation : infoList) {
                    Analytics.logObject(updatePersonInformation);
                }
                try {
                    // The birthday is expected as "yyyy.M.d". For example "1990.3.7" gives year
                    // 1990 and the string "1990-03-07". Any bad format, a gender name not in
                    // MemberGender, or a null birthday is caught and only printed. The built JSON
                    // object is not used after this.
                    String[] birthday = info.getBirthday().split("\\.");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("year_of_birth", Integer.parseInt(birthday[0]));
                    jsonObject.put("gender", MemberGender.valueOf(info.getGender()).getText());
                    jsonObject.put("birthday", birthday[0].trim() + "-"
                            + (birthday[1].trim().length() == 1 ? ("0" + birthday[1].trim()) : birthday[1].trim())
                            + "-"
                            + (birthday[2].trim().length() == 1 ? ("0" + birthday[2].trim()) : birthday[2].trim()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onFailed(error);
            }
        });
        request.setTag(tag);
        RequestQueueManager.getInstance().add(request);
    }

    /**
     * 头像上传
     */
    public static Call uploadImage(final File file,
                                   final ImageUploadCallback callback) {

        // Returns null without a callback when there is no file. Callers must handle the null
        // Call.
        if (file == null || !file.exists()) {
            return null;
        }

        OkHttpClient okHttpClient = HttpClientHolder.getFactory().client();
        // This installs an authenticator on the shared client, so it affects every other request
        // that uses that client. Returning null means 401 and 407 responses are given back
        // unanswered instead of retried.
        okHttpClient.setAuthenticator(new Authenticator() {

            @Override
            public com.squareup.okhttp.Request authenticate(Proxy proxy, Response response) {
                return null;
            }

            @Override
            public com.squareup.okhttp.Request authenticateProxy(Proxy proxy, Response response) {
                return null;
            }

        });

        RequestBody requestBody;
        MultipartBuilder builder = new MultipartBuilder()
                .type(MultipartBuilder.FORM);
        // The file is always sent as image/png under the field name fileData, whatever its real
        // type.
        builder.addFormDataPart("fileData", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        requestBody = builder.build();
        com.squareup.okhttp.Request request = new com.squareup.okhttp.Request.Builder()
                .url(ApiUrlBuilder.build(UrlHelper.getUrl(R.id.image_up_load))).post(requestBody)
                .build();
        Call call = okHttpClient.newCall(request);

        // OkHttp callbacks run on a background thread, not the main thread.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(com.squareup.okhttp.Request request, IOException e) {
                Logger.error(e);
                callback.onUploadFailed(e.getMessage());
            }

            @Override
            public void onResponse(Response response) throws IOException {
                if (response.isSuccessful()) {
                    // A body that is not valid JSON, or one without a message, is reported as a
                    // failed upload.
                    MemberInfoResponse.ResultWrapper wrapper;
                    try {
                        wrapper = new Gson().fromJson(
                                response.body().charStream(), MemberInfoResponse.ResultWrapper.class);
                    } catch (JsonParseException e) {
                        callback.onUploadFailed(e.getMessage());
                        return;
                    }
                    if (wrapper == null || wrapper.getMessage() == null) {
                        callback.onUploadFailed(response.message());
                        return;
                    }
                    callback.onImageUploaded(wrapper.getMessage().getResult());
                } else {
                    callback.onUploadFailed(response.message());
                }
            }
        });
        return call;
    }

    /**
     * 检查昵称是否合法
     */
    public static void validateNickname(String nickName, final NicknameValidateCallback callback) {

        // Network errors are swallowed, so the callback runs only when a response parses.
        RetryRequest request = new RetryRequest<>(UrlHelper.getUrl(R.id.api_nickname_validate, nickName)
                , NicknameValidateResult.class, new Listener<NicknameValidateResult>() {

            @Override
            public void onResponse(NicknameValidateResult result) {
                callback.onNicknameValidated(result.getCode());
            }
        }, new ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
            }
        });
        RequestQueueManager.getInstance().add(request);
    }

}
