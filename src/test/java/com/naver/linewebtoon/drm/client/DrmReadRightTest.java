/*
 * Builds a License with empty rights and metadata collections and hands it to a
 * DefaultContentFileService, along with a licence service and a certificate service that both
 * report valid. decryptFile runs inside runBlocking and is expected to throw ForbiddenException.
 * The lambda passed as the service's second constructor argument sets a flag if it is ever called.
 * That flag lets the test also check that no decryption was attempted. Every validity check in the
 * two nested services answers true and every licence lookup returns the held licence, so those
 * checks all pass.
 */
package com.naver.linewebtoon.drm.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.naver.linewebtoon.drm.client.dto.DeviceCertificateIssueRequest;
import com.naver.linewebtoon.drm.client.exceptions.ForbiddenException;
import com.naver.linewebtoon.drm.client.model.ContentKey;
import com.naver.linewebtoon.drm.client.model.License;
import com.naver.linewebtoon.drm.client.service.DefaultContentFileService;
import com.naver.linewebtoon.drm.client.service.DeviceCertificateService;
import com.naver.linewebtoon.drm.client.service.LicenseService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** A licence the device holds without the VIEW right: the content file service refuses it and decrypts nothing. */
@RunWith(RobolectricTestRunner.class)
public class DrmReadRightTest {

    @Test
    public void licenceWithoutViewRightIsForbidden() {
        License noView = new License("1.0", "cid-1", "lic-1", "NON_PERSISTENT", "dev-1", new ContentKey("", ""),
                "EPUB", Collections.emptyList(), Collections.emptyMap(), "2099-01-01", "2026-01-01");
        AtomicBoolean decrypted = new AtomicBoolean();
        DefaultContentFileService service = new DefaultContentFileService(new HeldLicence(noView),
                request -> decrypted.set(true), new HeldCertificate());

        // decryptFile is a suspend function, so Java calls it through runBlocking and passes the
        // continuation c that runBlocking supplies. assertThrows passes only if ForbiddenException
        // escapes.
        assertThrows(ForbiddenException.class, () -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> service.decryptFile(new File("book.enc"), "cid-1", "dev-1", 1, 1, c)));
        assertFalse(decrypted.get());
    }

    /** The licence service of a device that holds one valid licence. */
    private static class HeldLicence implements LicenseService {
        /**
         * The single licence that every lookup and issue call returns.
         */
        private final License license;

        HeldLicence(License license) {
            this.license = license;
        }

        @Override
        public Object isValid(String deviceId, String contentsId, Continuation<? super Boolean> c) {
            return true;
        }

        @Override
        public License findLicenseOrNull(String contentsId) {
            return license;
        }

        @Override
        public Object issueAndSaveLicense(String deviceId, String contentsId, int titleNo, int episodeNo, Continuation<? super License> c) {
            return license;
        }

        @Override
        public Object revokeLicense(String deviceId, String contentsId, Continuation<? super Unit> c) {
            return Unit.INSTANCE;
        }
    }

    /** The certificate service of a device whose certificate is held and valid. */
    private static class HeldCertificate implements DeviceCertificateService {
        @Override
        public Object issueAndSaveCertificate(DeviceCertificateIssueRequest request, String deviceId, Continuation<? super X509Certificate> c) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object isValid(String deviceId, Continuation<? super Boolean> c) {
            return true;
        }

        @Override
        public Object revoke(String deviceId, Continuation<? super Unit> c) {
            return Unit.INSTANCE;
        }

        @Override
        public boolean isExist() {
            return true;
        }

        @Override
        public PrivateKey getPrivateKey() {
            throw new UnsupportedOperationException();
        }

        @Override
        public X509Certificate getCertificate() {
            throw new UnsupportedOperationException();
        }
    }
}
