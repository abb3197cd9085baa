package app.di;

import com.google.gson.Gson;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit instance every service is created from. Called through RetrofitFactory.
 * The services return RxJava 2 observables and Gson-mapped bodies.
 */
@Module
public class RetrofitModule {

  @Provides
  @Singleton
  public Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient, String baseUrl) {
    return new Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build();
  }
}
