/*
 * Single shared holder that exposes TwitterEmbedApi.INSTANCE through a public final field.
 */
package app.services;

import app.oembed.network.TwitterEmbedApi;

public final class ServiceLocator {

    public static final ServiceLocator INSTANCE = new ServiceLocator();

    public final TwitterEmbedApi twitterEmbedApi = TwitterEmbedApi.INSTANCE;
}
