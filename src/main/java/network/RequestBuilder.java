/*
 * Binds the networking library's GET and POST request builders to a single request type,
 * RequestBuilder. PrimaryBuilder starts from the GET builder, SecondaryBuilder from the POST
 * builder, and TertiaryBuilder reuses SecondaryBuilder but passes a fixed method code through its
 * private constructor.
 */
package network;

import com.androidnetworking.common.ANRequest;

/**
 * Either builder kind can produce one: PrimaryBuilder through build(), SecondaryBuilder and its
 * subclass through build().
 */
public class RequestBuilder extends ANRequest<RequestBuilder> {

    public RequestBuilder(PrimaryBuilder builder) {
        super(builder);
    }

    public RequestBuilder(SecondaryBuilder builder) {
        super(builder);
    }

    public static class PrimaryBuilder extends ANRequest.GetRequestBuilder<PrimaryBuilder> {

        public PrimaryBuilder(String url) {
            super(url);
        }

        @Override
        public RequestBuilder build() {
            return new RequestBuilder(this);
        }
    }

    public static class SecondaryBuilder extends ANRequest.PostRequestBuilder<SecondaryBuilder> {

        public SecondaryBuilder(String url) {
            super(url);
        }

        /**
         * Private, so only nested classes such as TertiaryBuilder can choose a method other than
         * the POST builder's default.
         */
        private SecondaryBuilder(String url, int method) {
            super(url, method);
        }

        public RequestBuilder build() {
            return new RequestBuilder(this);
        }
    }

    public static class TertiaryBuilder extends SecondaryBuilder {

        public TertiaryBuilder(String url) {
            super(url, 2);
        }
    }
}
