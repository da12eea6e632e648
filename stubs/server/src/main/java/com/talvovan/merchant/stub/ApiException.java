package com.talvovan.merchant.stub;

/** An HTTP error answer of the stub server: the status and the text of its {"message": ...} body. */
final class ApiException extends RuntimeException {

    final int status;

    ApiException(int status, String message) {
        super(message);
        this.status = status;
    }

    static ApiException badRequest(String message) {
        return new ApiException(400, message);
    }

    static ApiException notFound(String message) {
        return new ApiException(404, message);
    }

    static ApiException unauthorized(String message) {
        return new ApiException(401, message);
    }
}
