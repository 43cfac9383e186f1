// Stand-in for the Cedar Maps SDK's ConfigurationBuilder (com.cedarstudios.cedarmapssdk.config):
// the setters the app calls and build().
package com.cedarstudios.cedarmapssdk.config;

public class ConfigurationBuilder {
    private String clientId;
    private String clientSecret;
    private String mapId;
    private String oAuth2TokenType;
    private String oAuth2AccessToken;

    public ConfigurationBuilder setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public ConfigurationBuilder setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
        return this;
    }

    public ConfigurationBuilder setMapId(String mapId) {
        this.mapId = mapId;
        return this;
    }

    public ConfigurationBuilder setOAuth2TokenType(String tokenType) {
        this.oAuth2TokenType = tokenType;
        return this;
    }

    public ConfigurationBuilder setOAuth2AccessToken(String accessToken) {
        this.oAuth2AccessToken = accessToken;
        return this;
    }

    public Configuration build() {
        return new Configuration(clientId, clientSecret, mapId, oAuth2TokenType, oAuth2AccessToken);
    }
}
