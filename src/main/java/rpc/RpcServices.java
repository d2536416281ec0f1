package rpc;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit service for a ServerConfig host (read when the service is built):
 * Gson bodies; a method that returns the body itself (not a Call) runs at once and returns it, or
 * throws HttpException for an answer other than 2xx.
 */
public final class RpcServices {
    private static final OkHttpClient client = new OkHttpClient();

    private RpcServices() {
    }

    public static <T> T create(String host, Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(host + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new BodyCallAdapterFactory())
                .build()
                .create(service);
    }

    private static final class BodyCallAdapterFactory extends CallAdapter.Factory {
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(returnType) == Call.class) {
                return null;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return returnType;
                }

                @Override
                public Object adapt(Call<Object> call) {
                    try {
                        Response<Object> response = call.execute();
                        if (!response.isSuccessful()) {
                            throw new HttpException(response);
                        }
                        return response.body();
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }
            };
        }
    }
}
