package app.network.gson;

import retrofit2.Converter;
import retrofit2.Retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * A {@linkplain Converter.Factory converter} which uses Gson for JSON.
 */

public final class GsonConverterFactory extends Converter.Factory {
	/**
	 * Create an instance using a default {@link Gson} instance for conversion.
	 */
	public static GsonConverterFactory create() {
		// Default Gson settings; use withGson to supply custom type adapters or naming rules.
		return withGson(new Gson());
	}

	/**
	 * Create an instance using {@code gson} for conversion.
	 */
	public static GsonConverterFactory withGson(Gson gson) {
		// A null Gson is rejected here, so the converters never receive one.
		if (!(gson == null))
		{
			return new GsonConverterFactory(gson);
		} else
		{
			throw new NullPointerException("gson == null");
		}
	}

	private final Gson gson;

	private GsonConverterFactory(Gson gson) {
		this.gson = gson;
	}

	@Override
	public Converter requestBodyConverter(
			Type type,
			Annotation[] parameterAnnotations,
			Annotation[] methodAnnotations,
			Retrofit retrofit) {

		// The adapter is looked up once, when the converter is created, and reused for every value
		// it converts.
		final TypeAdapter<?> adapter =
				gson.getAdapter(TypeToken.get(type));

		return new GsonRequestBodyConverter(gson,adapter);
	}

	@Override
	public Converter responseBodyConverter(
			Type type,
			Annotation[] annotations,
			Retrofit retrofit) {
		final TypeAdapter<?> adapter =
				gson.getAdapter(TypeToken.get(type));
		return new GsonResponseBodyConverter(gson,adapter);
	}
}
