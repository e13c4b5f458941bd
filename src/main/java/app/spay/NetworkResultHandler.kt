/*
 * Turns Retrofit responses into domain results. handleResponse maps a body to its model and
 * reports a success or failure metric. toErrorEntity picks an error entity from whether a body and
 * a parsed error DTO are present. Network failures go to the network handler, and API error DTOs
 * go to the API error handler.
 */
package app.spay

import retrofit2.HttpException
import retrofit2.Response
import spay.sdk.data.dto.response.DataDtoInterface
import spay.sdk.data.dto.response.SPayErrorDto
import spay.sdk.domain.model.response.ErrorEntity

abstract class NetworkResultHandler(
    private val networkErrorHandlerImpl: NetworkErrorHandler,
    private val apiResponseErrorHandlerImpl: ApiResponseErrorHandler
) {
    companion object {
        fun <T : Any, V : DataDtoInterface<T>> handleResponse(
            response: Response<V>,
            metricFacade: MetricFacade?,
            successAction: ResultAction,
            failAction: ResultAction,
            view: SPayView,
        ): T {
            return try {
                // A null body or a null model throws ApiEmptyBodyException, tagged with the last
                // URL path segment.
                response.body()?.toModel()?.also {
                    metricFacade?.sendEvent(
                        MetricEvent(successAction, view, ResultCode.RS_GOOD)
                    )
                } ?: throw ApiEmptyBodyException(url = response.raw().request.url.pathSegments.last())
            } catch (e: ApiFailureException) {
                // Only ApiFailureException is caught here; it is recorded as a failure metric and
                // rethrown unchanged, so callers still see it.
                metricFacade?.sendEvent(
                    MetricEvent(failAction, view, ResultCode.RS_FAIL, reason = e.message)
                )
                throw e
            }
        }
    }

    fun toErrorEntity(raw: Response<*>, dto: SPayErrorDto?): ErrorEntity = when {
        raw.body() == null && dto == null -> {
            networkErrorHandlerImpl.getError(HttpException(raw))
        }

        raw.body() != null && dto != null -> {
            // Both a body and an error body were returned
            ErrorEntity.Unknown
        }

        raw.body() == null && dto != null -> {
            apiResponseErrorHandlerImpl.getError(dto)
        }

        raw.body() != null && dto == null -> {
            // A body without an error description
            ErrorEntity.Unknown
        }

        else -> {
            // невозможная ветка, компилятор не понял
            ErrorEntity.Unknown
        }
    }
}
