package com.naver.linewebtoon.auth.model;

/**
 * Answer of the account deletion (app.account.DeleteAccountApi); nothing reads its fields yet.
 */
public class DeleteAccountResponse {
}
