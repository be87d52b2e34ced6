package com.welnelin.livescoresteward.modals;

/**
 * The server's answer to a login. ErrorCode 0 is a success, and then UserId and EventID are set;
 * any other code comes with an ErrorMessage.
 */
public class LoginModel {
    public int ErrorCode;
    public String ErrorMessage;
    public int UserId;
    public int EventID;
}
