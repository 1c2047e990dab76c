package com.rendalor.h2.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Image upload tokens: the storage zone's upload hosts and one token per image.
 */
public class UploadToken {
    private String[] storage_zone;
    private List<Token> tokens;

    public String[] getStorageZone() {
        return storage_zone == null ? new String[0] : storage_zone;
    }

    public List<Token> getTokens() {
        return tokens == null ? new ArrayList<>() : tokens;
    }

    public static class Token {
        public String resource_key;
        public String token;
        public String image_url;
    }
}
