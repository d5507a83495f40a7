package app.request;

import android.content.Context;

import com.nhn.android.neoid.connection.generator.NeoIdApiQueryGenerator;
import com.nhn.android.neoid.data.NeoIdApiRequestData;

import app.security.ApiUrlBuilder;

import java.util.List;

/**
 * Passes each NeoId login URL through ApiUrlBuilder, the same step WebtoonRequest.getUrl applies
 * to app requests.
 */
public class NeoIdUrlGenerator extends NeoIdApiQueryGenerator {

	@Override
	public String generateMapTokenToGuestUrl(Context context, String neoId,
			List<NeoIdApiRequestData> requestList) {
		// Every override keeps the parent's URL unchanged and only passes it through
		// ApiUrlBuilder; an override added later needs the same wrapping, or that call leaves
		// without it.
		return ApiUrlBuilder.build(super.generateMapTokenToGuestUrl(context, neoId, requestList));
	}

	@Override
	public String generateGuestLoginUrl(Context context, String neoId,
			List<NeoIdApiRequestData> requestList) {
		return ApiUrlBuilder.build(super.generateGuestLoginUrl(context, neoId, requestList));
	}

	@Override
	public String generateTokenLoginUrl(Context context, String neoId,
			List<NeoIdApiRequestData> requestList) {
		return ApiUrlBuilder.build(super.generateTokenLoginUrl(context, neoId, requestList));
	}

	@Override
	public String generateCheckTokenUrl(Context context, String neoId,
			List<NeoIdApiRequestData> requestList) {
		return ApiUrlBuilder.build(super.generateCheckTokenUrl(context, neoId, requestList));
	}

	@Override
	public String generateRevokeTokenUrl(Context context, String neoId,
			List<NeoIdApiRequestData> requestList) {
		return ApiUrlBuilder.build(super.generateRevokeTokenUrl(context, neoId, requestList));
	}

    @Override
    public String generateNativeUIIdPasswdLoginUrl(Context context, String neoId, List<NeoIdApiRequestData> requestList, String countryCode) {
        return ApiUrlBuilder.build(super.generateNativeUIIdPasswdLoginUrl(context, neoId, requestList, countryCode));
    }

    @Override
	public String generateGetProfileUrl(Context context, String neoId, List<NeoIdApiRequestData> requestList) {
		return ApiUrlBuilder.build(super.generateGetProfileUrl(context, neoId, requestList));
	}
}
