/*
 * Builds the channel-list request. createService takes the news API and token from ApiClient and
 * asks for channels by key and version. It then passes that Single to buildRequest, which wraps it
 * in two g_2 layers, each with its own CallbackAdapter, and returns the outer layer.
 */
package app.api2

import app.callbacks2.ActionDispatcher
import app.callbacks2.ValueFactory

import io.reactivex.internal.operators.single.g_2

import app.sync.ChainFunction

import app.news.embed2.CallbackAdapter
import app.news.embed2.MappingFunction

import app.api.NewsApi

import news.service.ApiClient

import io.reactivex.Single

object ApiClientFactory {

    @JvmStatic
    fun buildRequest(single: Single<*>, path: String, params: Map<String, String>, processor: () -> Any?): g_2 {

        val mapper: MappingFunction = MappingFunction(2)
        // The chain gets the processor, a predicate that casts the mapper's result to Boolean, and
        // the same path and params that the dispatcher gets below.
        val chain: ChainFunction = ChainFunction(processor, { mapper(it) as Boolean }, path, params)
        val callback: CallbackAdapter = CallbackAdapter(chain, 15)
        val interceptor: g_2 = g_2(single, callback, 3)

        val base: ActionDispatcher = ActionDispatcher(path, params)
        val callback2: CallbackAdapter = CallbackAdapter(base, 16)
        // The outer layer wraps the interceptor rather than the source, so both callbacks sit on
        // one pipeline.
        val action: g_2 = g_2(interceptor, callback2, 1)

        return action
    }

    fun createService(key: String, version: String): Single<*> {

        val service: NewsApi = ApiClient.newService
        val token: String = ApiClient.newApiToken
        val sourceRequest: Single<*> = service.getChannels(token, key, version)
        // Only "version" goes into params. The "{appName}" placeholder in the path template is
        // passed on unchanged from here.
        val params: Map<String, String> = mapOf(
            Pair("version", version)
        )
        val processor: ValueFactory = ValueFactory(16)
        val result: Single<*> = ApiClientFactory.buildRequest(
            sourceRequest, "v1/app/{appName}/{version}", params, processor
        )

        return result
    }
}
