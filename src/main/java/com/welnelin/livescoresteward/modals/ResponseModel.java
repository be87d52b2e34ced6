package com.welnelin.livescoresteward.modals;

import java.util.List;

/**
 * The server's answer to a list request: StatusCode "200" with Data, or "400" when there is none.
 * An image upload answers errorCode 200 instead.
 */
public class ResponseModel<T> {
    public String StatusCode;
    public List<T> Data;
    public int errorCode;
}
