package app.account;

import com.naver.linewebtoon.auth.model.DeleteAccountResponse;

import io.reactivex.Observable;

import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Sends the form content type even though the call carries no fields.
 */
public interface DeleteAccountApi {

    @POST("/app/member/account/delete")
    @Headers("Content-Type:application/x-www-form-urlencoded")
    Observable<DeleteAccountResponse> deleteAccount();

}
