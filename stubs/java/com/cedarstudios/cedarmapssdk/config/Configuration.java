// Stand-in for the Cedar Maps SDK's Configuration (com.cedarstudios.cedarmapssdk.config): the
// values ConfigurationBuilder collects.
package com.cedarstudios.cedarmapssdk.config;

public final class Configuration {
    private final String clientId;
    private final String clientSecret;
    private final String mapId;
    private final String oAuth2TokenType;
    private final String oAuth2AccessToken;

    Configuration(String clientId, String clientSecret, String mapId, String oAuth2TokenType,
                  String oAuth2AccessToken) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.mapId = mapId;
        this.oAuth2TokenType = oAuth2TokenType;
        this.oAuth2AccessToken = oAuth2AccessToken;
    }

    public String getOAuth2AccessToken() {
        return oAuth2AccessToken;
    }
}
