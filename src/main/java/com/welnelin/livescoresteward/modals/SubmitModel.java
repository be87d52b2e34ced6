package com.welnelin.livescoresteward.modals;

/**
 * The server's answer to a status or check-in submission; "200" when it was stored.
 */
public class SubmitModel {
    public String StatusCode;
}
