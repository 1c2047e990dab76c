package app.util3;

import java.util.HashMap;
import java.util.Map;

public class UrlParamParser {
    public static String extractQuery(String url) {
        String query = null;
        String[] arrStr = url.trim().toLowerCase().split("[?]");
        if (url.trim().toLowerCase().length() > 1 && arrStr.length > 1 && arrStr[1] != null) {
            // Only the text between the first and second '?' is kept.
            query = arrStr[1];
        }
        return query;
    }

    public static Map<String,String> parseQueryParams(String url){
        Map<String, String> params = new HashMap<String, String>();
        String query = extractQuery(url);
        if(query == null ){
            return params;
        }
        String[] arrParams = query.split("[&]");
        for(String param : arrParams) {
            String[] arrKeyValue = param.split("[=]");
            if(arrKeyValue.length > 1) {
                // "a=b=c" maps a to b, and a repeated key keeps its last value.
                params.put(arrKeyValue[0], arrKeyValue[1]);
            }else if(!arrKeyValue[0].isEmpty()){
                params.put(arrKeyValue[0], "");
            }
        }
        return params;
    }
}
