/*
 * Turns an HTTP response body into an object with a Gson TypeAdapter that reads the body's
 * character stream. readJson parses one value, requires that nothing follows it, and closes the
 * body whether parsing succeeds or fails.
 */
package app.network.gson;

import retrofit2.Converter;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import okhttp3.ResponseBody;

import java.io.IOException;

final class GsonResponseBodyConverter implements Converter{

  final private Gson gson;
  private final TypeAdapter adapter;
  
   GsonResponseBodyConverter(Gson gson, TypeAdapter adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }


@Override
public Object convert(Object value) throws IOException {
   // Casts the raw argument, so anything other than a ResponseBody throws ClassCastException.
   return readJson((ResponseBody) value);
}
   
   
  public Object readJson(ResponseBody responseBody) throws IOException {
    JsonReader jsonReader = gson.newJsonReader(responseBody.charStream());
    try {

        Object result = adapter.read(jsonReader);
        // Content after the value, for example a second object in {"a":1}{"b":2}, makes the call
        // throw instead of returning the first object.
        if (!(jsonReader.peek() == JsonToken.END_DOCUMENT))
        {
            throw new JsonParseException("JSON document was not fully consumed.");
        } else
        {
            return result;
        }
    }
    finally
    {
    	// Runs on both the success and the exception path, so the response body is released here
    	// in every case.
    	responseBody.close();
    }
  }
  

}
