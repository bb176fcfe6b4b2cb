/*
 * Result type for paged requests with three cases: a loading flag, a page of items, or an error
 * model. The constructor is private, so only the nested classes can extend it, and each of them
 * defines value equality over its fields.
 */
package com.velriren.quotepic.base.api;

import java.util.ArrayList;

public abstract class Resource<T> {

    /**
     * Marks the start (true) or end (false) of a request: ProgressStartConsumer sends true, and
     * ResponseConsumer and ErrorConsumer send false before any result.
     */
    public static final class Loading<T> extends Resource<T> {
        private final boolean loading;

        public Loading(boolean loading) {
            super();
            this.loading = loading;
        }

        public final boolean isLoading() {
            return this.loading;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Loading) && this.loading == ((Loading) obj).loading;
            }
            return true;
        }

        public int hashCode() {
            boolean loading = this.loading;
            // The hash is 1 for true and 0 for false, so two Loading values with the same flag
            // share a hash.
            if (loading) {
                return 1;
            }
            return loading ? 1 : 0;
        }

        public String toString() {
            return "Progress(loading=" + this.loading + ")";
        }
    }

    /**
     * One page of items, tagged with the page number it was requested for; data is the response
     * body and may be null.
     */
    public static final class Success<T> extends Resource<T> {
        private final ArrayList<T> data;
        private final int page;

        public Success(int page, ArrayList<T> data) {
            super();
            this.page = page;
            this.data = data;
        }

        public final ArrayList<T> getData() {
            return this.data;
        }

        public final int getPage() {
            return this.page;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Success) {
                    Success success = (Success) obj;
                    // Lists are compared null-safely with ArrayList.equals, which checks the
                    // elements in order.
                    if (this.page != success.page || !(this.data == null ? success.data == null : this.data.equals(success.data))) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Example: page 2 with null data hashes to 2 * 31 + 0 = 62.
            int i = this.page * 31;
            ArrayList<T> arrayList = this.data;
            return i + (arrayList != null ? arrayList.hashCode() : 0);
        }

        public String toString() {
            return "Success(page=" + this.page + ", data=" + this.data + ")";
        }
    }

    /**
     * Carries the ErrorModel built from a failed response or a thrown error; equality and hash are
     * both delegated to that model.
     */
    public static final class ApiError<T> extends Resource<T> {
        private final ErrorModel errorData;

        public ApiError(ErrorModel errorModel) {
            super();
            this.errorData = errorModel;
        }

        public final ErrorModel getErrorData() {
            return this.errorData;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (!(obj instanceof ApiError)) {
                    return false;
                }
                ErrorModel otherData = ((ApiError) obj).errorData;
                return this.errorData == null ? otherData == null : this.errorData.equals(otherData);
            }
            return true;
        }

        public int hashCode() {
            ErrorModel errorModel = this.errorData;
            if (errorModel != null) {
                return errorModel.hashCode();
            }
            return 0;
        }

        public String toString() {
            return "ApiError(errorData=" + this.errorData + ")";
        }
    }

    private Resource() {
    }

}
