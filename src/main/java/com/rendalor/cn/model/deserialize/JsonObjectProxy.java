/*
 * Wraps a Gson JsonObject so fields can be read without null checks or exceptions. get(key) stores
 * the chosen element in shared state and returns this, and the getAs... methods then convert that
 * element, giving 0, false, "" or a new empty container when it is missing or of the wrong kind.
 * Calls must go get(key) first and then a getter, and the chosen element persists until the next
 * get. has and the keyed getAsJsonArray and getAsJsonObject read the wrapped object directly and
 * ignore the chosen element.
 */
package com.rendalor.cn.model.deserialize;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class JsonObjectProxy {
    private final JsonObject jsonObject;
    private JsonElement jsonElement;

    public JsonObjectProxy(JsonObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JsonObjectProxy get(String key) {
        // When the wrapped object is null, the previous element is kept rather than cleared, so a
        // following getter reads the earlier key's value.
        if(jsonObject != null)
            jsonElement = jsonObject.get(key);
        return this;
    }

    public boolean getAsBoolean(){
        boolean bool = false;
        if(jsonElement == null)
            return bool;
        try {
            // A number counts as true only when it equals 1, e.g. 1 or 1.0 give true and 2 gives
            // false. A non-primitive element throws in getAsJsonPrimitive, and the result stays
            // false.
            if(jsonElement.getAsJsonPrimitive().isNumber())
                bool = jsonElement.getAsDouble() == 1;
            else
                bool = jsonElement.getAsBoolean();
        }catch (Exception e){
            e.printStackTrace();
        }
        return bool;
    }

    public double getAsDouble(){
        double d = 0;
        if(jsonElement == null)
            return d;
        try {
            d = jsonElement.getAsDouble();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return d;
    }

    public int getAsInt(){
        int i = 0;
        if(jsonElement == null)
            return i;
        try {
            i = jsonElement.getAsInt();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return i;
    }

    public JsonArray getAsJsonArray(){
        // When the element is an array, the element itself is returned, not a new container.
        return isJsonArray()? (JsonArray) jsonElement : new JsonArray();
    }

    public JsonObject getAsJsonObject(){
        return isJsonObject()? (JsonObject) jsonElement : new JsonObject();
    }

    public long getAsLong(){
        long l = 0;
        if(jsonElement == null)
            return l;
        try {
            l = jsonElement.getAsLong();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return l;
    }

    public String getAsString(){
        String str = "";
        if(jsonElement == null)
            return str;
        try {
            // JSON null yields "" instead of reaching getAsString.
            if(!jsonElement.isJsonNull())
                str = jsonElement.getAsString();
        }catch (Exception e){
            e.printStackTrace();
        }
        return str;
    }

    public boolean has(String key) {
        if(jsonObject == null)
            return false;
        return jsonObject.has(key);
    }

    public JsonArray getAsJsonArray(String key) {
        JsonArray jsonArray = new JsonArray();
        if(jsonObject == null)
            return jsonArray;
        JsonElement element = jsonObject.get(key);
        if(element != null && element.isJsonArray())
            jsonArray = (JsonArray) element;
        return jsonArray;
    }

    public JsonObject getAsJsonObject(String key){
        JsonObject jsonObject = new JsonObject();
        if(this.jsonObject == null)
            return jsonObject;
        JsonElement element = this.jsonObject.get(key);
        if(element != null && element.isJsonObject())
            jsonObject = (JsonObject) element;
        return jsonObject;
    }

    public boolean isJsonArray(){
        return jsonElement instanceof JsonArray;
    }

    public boolean isJsonObject(){
        return jsonElement instanceof JsonObject;
    }

    public boolean isNull(){
        return jsonElement == null;
    }

}
