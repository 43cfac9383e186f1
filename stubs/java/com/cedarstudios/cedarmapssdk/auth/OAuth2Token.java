// Stand-in for the Cedar Maps SDK's OAuth2Token (com.cedarstudios.cedarmapssdk.auth).
package com.cedarstudios.cedarmapssdk.auth;

public class OAuth2Token {
    private final String tokenType;
    private final String accessToken;

    public OAuth2Token(String tokenType, String accessToken) {
        this.tokenType = tokenType;
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
