/*
 * Value type that pairs an integer code with a nullable message; equality and hashing use both, so
 * two errors match only when both fields agree.
 */
package com.velriren.quotepic.base.api;

public final class ErrorModel {
    private int code;
    private String message;

    public ErrorModel(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public final int getCode() {
        return this.code;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ErrorModel) {
                ErrorModel errorModel = (ErrorModel) obj;
                // Messages are compared null-safely: two null messages are equal, while a null and
                // a non-null message are not.
                if (this.code != errorModel.code || !(this.message == null ? errorModel.message == null : this.message.equals(errorModel.message))) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: code 404 with a null message hashes to 404 * 31 + 0 = 12524.
        int i = this.code * 31;
        String str = this.message;
        return i + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        return "ErrorModel(code=" + this.code + ", message=" + this.message + ")";
    }
}
