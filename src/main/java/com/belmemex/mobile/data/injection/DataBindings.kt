/*
 * Tells Dagger which concrete class to build whenever data-layer code asks for a repository
 * interface or a Mapper type. Every member is an abstract @Binds method that Dagger reads at
 * compile time and never calls. Most mappers come in pairs that form a chain: a remote response
 * maps to a Room entity from the cache package, and a second mapper turns that entity into a
 * domain model. A few mappers go straight from a remote or SDK type to a domain model with no
 * entity in between. The module holds no state, and the order of its methods has no effect.
 */
package com.belmemex.mobile.data.injection

import com.belmemex.mobile.cache.room.model.account.AccountEntity
import com.belmemex.mobile.cache.room.model.ecomm.AnnualPassEntity
import com.belmemex.mobile.cache.room.model.ecomm.OrderItemEntity
import com.belmemex.mobile.cache.room.model.ecomm.OrderWithItems
import com.belmemex.mobile.cache.room.model.ecomm.ParkCatalogItemEntity
import com.belmemex.mobile.cache.room.model.park.CoordinateEntity
import com.belmemex.mobile.cache.room.model.park.ParkDetailEntity
import com.belmemex.mobile.cache.room.model.park.ParkEventEntity
import com.belmemex.mobile.cache.room.model.park.ParkListingEntity
import com.belmemex.mobile.cache.room.model.park.PoiAvailabilityEntity
import com.belmemex.mobile.cache.room.model.park.PointOfInterestEntity
import com.belmemex.mobile.cache.room.model.park.RestaurantHoursEntity
import com.belmemex.mobile.cache.room.model.v2.V2ParkDetailEntity
import com.belmemex.mobile.cache.room.model.v2.schedule.ScheduleItemEntity
import com.belmemex.mobile.data.mapper.ecomm.AnnualPassEntityMapper
import com.belmemex.mobile.data.mapper.ecomm.CartItemRemoteMapper
import com.belmemex.mobile.data.mapper.ecomm.CartResponseMapper
import com.belmemex.mobile.data.mapper.ecomm.OrderItemEntityMapper
import com.belmemex.mobile.data.mapper.ecomm.OrderWithItemsMapper
import com.belmemex.mobile.data.mapper.ecomm.ParkCatalogEntityMapper
import com.belmemex.mobile.data.mapper.ecomm.cache.AnnualPassRemoteMapper
import com.belmemex.mobile.data.mapper.ecomm.cache.OrderDetailResponseMapper
import com.belmemex.mobile.data.mapper.ecomm.cache.ParkCatalogRemoteMapper
import com.belmemex.mobile.data.mapper.events.ParkEventEntityMapper
import com.belmemex.mobile.data.mapper.events.cache.ParkEventResponseMapper
import com.belmemex.mobile.data.mapper.maps.CoordinateEntityMapper
import com.belmemex.mobile.data.mapper.maps.PointOfInterestEntityMapper
import com.belmemex.mobile.data.mapper.maps.cache.CoordinateResponseMapper
import com.belmemex.mobile.data.mapper.maps.cache.PointOfInterestResponseMapper
import com.belmemex.mobile.data.mapper.maps.directions.DirectionsResponseMapper
import com.belmemex.mobile.data.mapper.park.ParkDetailEntityMapper
import com.belmemex.mobile.data.mapper.park.ParkEntityMapper
import com.belmemex.mobile.data.mapper.park.ParkHoursGuideHeaderMapper
import com.belmemex.mobile.data.mapper.park.cache.ParkDetailResponseMapper
import com.belmemex.mobile.data.mapper.park.cache.ParkResponseMapper
import com.belmemex.mobile.data.mapper.poi.ParkAvailabilityResponseMapper
import com.belmemex.mobile.data.mapper.poi.PoiAvailabilityResponseMapper
import com.belmemex.mobile.data.mapper.poi.RestaurantHoursEntityMapper
import com.belmemex.mobile.data.mapper.poi.RestaurantHoursRemoteMapper
import com.belmemex.mobile.data.mapper.poi.ShowTimeResponseMapper
import com.belmemex.mobile.data.mapper.poi.cache.PoiAvailabilityEntityMapper
import com.belmemex.mobile.data.mapper.promotions.SwrveEmbeddedMessageMapper
import com.belmemex.mobile.data.mapper.session.UserMapper
import com.belmemex.mobile.data.mapper.session.account.AccountCreationMapper
import com.belmemex.mobile.data.mapper.session.account.AccountDetailEntityMapper
import com.belmemex.mobile.data.mapper.session.account.cache.AccountDetailsResponseMapper
import com.belmemex.mobile.data.mapper.v2.V2ParkDetailEntityMapper
import com.belmemex.mobile.data.mapper.v2.V2ParkDetailResponseMapper
import com.belmemex.mobile.data.mapper.v2.availability.AvailabilityIndexCreationParams
import com.belmemex.mobile.data.mapper.v2.availability.AvailabilityIndexEntityMapper
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleItemEntityCreationParams
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleItemEntityMapper
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleItemRemoteMapper
import com.belmemex.mobile.data.mapper.v2.schedule.ScheduleMapper
import com.belmemex.mobile.data.repository.DefaultAvailabilityRepository
import com.belmemex.mobile.data.repository.DefaultAvailabilityRepositoryV2
import com.belmemex.mobile.data.repository.DefaultBrandsRepositoryV2
import com.belmemex.mobile.data.repository.DefaultDirectionsRepository
import com.belmemex.mobile.data.repository.DefaultEcommRepository
import com.belmemex.mobile.data.repository.DefaultEventsRepository
import com.belmemex.mobile.data.repository.DefaultParkRepository
import com.belmemex.mobile.data.repository.DefaultPointOfInterestRepository
import com.belmemex.mobile.data.repository.DefaultPromotionsRepository
import com.belmemex.mobile.data.repository.DefaultRestaurantHoursRepository
import com.belmemex.mobile.data.repository.DefaultScheduleRepository
import com.belmemex.mobile.data.repository.DefaultSessionRepository
import com.belmemex.mobile.data.repository.DefaultUrlRepository
import com.belmemex.mobile.data.repository.analytics.DefaultSwrveIdentityRepository
import com.belmemex.mobile.data.repository.analytics.DefaultUserRepository
import com.belmemex.mobile.data.repository.web.DefaultBridgeContextRepository
import com.belmemex.mobile.domain.common.Mapper
import com.belmemex.mobile.domain.model.AccountCreation
import com.belmemex.mobile.domain.model.AccountDetails
import com.belmemex.mobile.domain.model.Session
import com.belmemex.mobile.domain.model.directions.NavigationRoute
import com.belmemex.mobile.domain.model.ecomm.AnnualPass
import com.belmemex.mobile.domain.model.ecomm.Cart
import com.belmemex.mobile.domain.model.ecomm.CartItem
import com.belmemex.mobile.domain.model.ecomm.Order
import com.belmemex.mobile.domain.model.ecomm.OrderItem
import com.belmemex.mobile.domain.model.ecomm.ParkCatalogItem
import com.belmemex.mobile.domain.model.park.Coordinate
import com.belmemex.mobile.domain.model.park.GuideHeaderData
import com.belmemex.mobile.domain.model.park.GuideHeaderMapRequest
import com.belmemex.mobile.domain.model.park.Park
import com.belmemex.mobile.domain.model.park.ParkDetails
import com.belmemex.mobile.domain.model.park.ParkEvent
import com.belmemex.mobile.domain.model.park.ParkSchedule
import com.belmemex.mobile.domain.model.park.PoiAvailability
import com.belmemex.mobile.domain.model.park.PointOfInterest
import com.belmemex.mobile.domain.model.park.RestaurantHours
import com.belmemex.mobile.domain.model.park.ShowTime
import com.belmemex.mobile.domain.model.promotions.PromotionalMessage
import com.belmemex.mobile.domain.model.v2.V2ParkDetails
import com.belmemex.mobile.domain.repository.AvailabilityRepository
import com.belmemex.mobile.domain.repository.DirectionsRepository
import com.belmemex.mobile.domain.repository.EcommRepository
import com.belmemex.mobile.domain.repository.EventsRepository
import com.belmemex.mobile.domain.repository.ParkRepository
import com.belmemex.mobile.domain.repository.PointOfInterestRepository
import com.belmemex.mobile.domain.repository.PromotionsRepository
import com.belmemex.mobile.domain.repository.RestaurantHoursRepository
import com.belmemex.mobile.domain.repository.SessionRepository
import com.belmemex.mobile.domain.repository.UrlRepository
import com.belmemex.mobile.domain.repository.analytics.SwrveIdentityRepository
import com.belmemex.mobile.domain.repository.analytics.UserRepository
import com.belmemex.mobile.domain.repository.v2.BrandsRepositoryV2
import com.belmemex.mobile.domain.repository.v2.availability.AvailabilityIndex
import com.belmemex.mobile.domain.repository.v2.availability.AvailabilityRepositoryV2
import com.belmemex.mobile.domain.repository.v2.schedule.Schedule
import com.belmemex.mobile.domain.repository.v2.schedule.ScheduleItem
import com.belmemex.mobile.domain.repository.v2.schedule.ScheduleRepository
import com.belmemex.mobile.domain.repository.web.BridgeContextRepository
import com.belmemex.mobile.location.DefaultUserLocationRepository
import com.belmemex.mobile.location.UserLocationRepository
import com.belmemex.mobile.remote.model.SignInResponse
import com.belmemex.mobile.remote.model.account.AccountCreationResponse
import com.belmemex.mobile.remote.model.account.AccountResponse
import com.belmemex.mobile.remote.model.directions.DirectionsResponse
import com.belmemex.mobile.remote.model.ecomm.AnnualPassRemote
import com.belmemex.mobile.remote.model.ecomm.CartItemRemote
import com.belmemex.mobile.remote.model.ecomm.CartResponse
import com.belmemex.mobile.remote.model.ecomm.OrderDetailResponse
import com.belmemex.mobile.remote.model.ecomm.ParkCatalogItemRemote
import com.belmemex.mobile.remote.model.park.CoordinateRemote
import com.belmemex.mobile.remote.model.park.ParkAvailabilityResponse
import com.belmemex.mobile.remote.model.park.ParkDetailResponse
import com.belmemex.mobile.remote.model.park.ParkEventResponseMapperRequest
import com.belmemex.mobile.remote.model.park.ParkEventResponseMapperResult
import com.belmemex.mobile.remote.model.park.ParkListingResponse
import com.belmemex.mobile.remote.model.park.PoiAvailabilityResponse
import com.belmemex.mobile.remote.model.park.PointOfInterestRemote
import com.belmemex.mobile.remote.model.park.RestaurantHoursRemote
import com.belmemex.mobile.remote.model.park.ShowTimeResponse
import com.belmemex.mobile.remote.model.park.V2ParkDetailResponse
import com.swrve.sdk.messaging.SwrveEmbeddedMessage
import dagger.Binds
import dagger.Module
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

@Module
abstract class DataBindings {
    /**
     * Dagger ignores both the method name and the parameter name; only the parameter type (the
     * implementation to build) and the return type (the key being requested) matter. No scope
     * annotation appears on any binding here, so each object's lifetime comes from whatever scope
     * its implementation class declares.
     */
    @Binds
    abstract fun bindUrlRepository(delta: DefaultUrlRepository): UrlRepository

    /**
     * A key may be bound only once per component, so binding UserRepository again in another
     * included module would be a duplicate-binding compile error; to swap implementations, change
     * the parameter type here.
     */
    @Binds
    abstract fun bindUserRepository(service: DefaultUserRepository): UserRepository

    @Binds
    abstract fun bindIdentityRepository(defaultSwrveIdentityRepository: DefaultSwrveIdentityRepository): SwrveIdentityRepository

    @Binds
    abstract fun bindAvailabilityRepository(availabilityService: DefaultAvailabilityRepository): AvailabilityRepository

    /**
     * Generic type arguments are part of the key, so this list-producing mapper is a separate
     * binding from the single-item Mapper<PoiAvailabilityResponse, PoiAvailabilityEntity> below. A
     * class that injects a Mapper must name the exact pair of types, or Dagger reports a missing
     * binding.
     */
    @Binds
    abstract fun bindParkAvailabilityResponseMapper(availabilityMapper: ParkAvailabilityResponseMapper): Mapper<ParkAvailabilityResponse, List<PoiAvailabilityEntity>>

    @Binds
    abstract fun bindEventRepository(defaultEventsService: DefaultEventsRepository): EventsRepository

    @Binds
    abstract fun bindParkRepository(parkService: DefaultParkRepository): ParkRepository

    @Binds
    abstract fun bindPromotionsRepository(promotionsService: DefaultPromotionsRepository): PromotionsRepository

    /**
     * First step of the park listing chain: ParkListingResponse becomes a ParkListingEntity here,
     * and bindParkEntityMapper turns that entity into the domain Park.
     */
    @Binds
    abstract fun bindParkResponseMapper(parkResponseMapper: ParkResponseMapper): Mapper<ParkListingResponse, ParkListingEntity>

    /**
     * The park detail chain follows the same two steps, ParkDetailResponse to ParkDetailEntity
     * here and then ParkDetailEntity to ParkDetails through bindParkDetailEntityMapper.
     */
    @Binds
    abstract fun bindParkDetailResponseMapper(parkResponseMapper: ParkDetailResponseMapper): Mapper<ParkDetailResponse, ParkDetailEntity>

    /**
     * Unlike the other response mappers, this one takes a request wrapper and returns a result
     * wrapper, both from the remote model package, rather than a raw response and a single entity.
     * The event entity-to-domain step starts separately from ParkEventEntity.
     */
    @Binds
    abstract fun bindParkEventResponseMapper(parkEventResponseMapper: ParkEventResponseMapper): Mapper<ParkEventResponseMapperRequest, ParkEventResponseMapperResult>

    /**
     * Single-item availability step: PoiAvailabilityResponse to PoiAvailabilityEntity; the next
     * binding finishes the chain by producing the domain PoiAvailability.
     */
    @Binds
    abstract fun bindPoiAvailabilityResponseMapper(poiAvailabilityMapper: PoiAvailabilityResponseMapper): Mapper<PoiAvailabilityResponse, PoiAvailabilityEntity>

    @Binds
    abstract fun bindPoiAttractionEntityMapper(poiAvailabilityMapper: PoiAvailabilityEntityMapper): Mapper<PoiAvailabilityEntity, PoiAvailability>

    @Binds
    abstract fun bindParkEntityMapper(parkEntityMapper: ParkEntityMapper): Mapper<ParkListingEntity, Park>

    @Binds
    abstract fun bindParkDetailEntityMapper(parkDetailEntityMapper: ParkDetailEntityMapper): Mapper<ParkDetailEntity, ParkDetails>

    @Binds
    abstract fun bindParkEventEntityMapper(parkEventEntityMapper: ParkEventEntityMapper): Mapper<ParkEventEntity, ParkEvent>

    @Binds
    abstract fun bindPointOfInterestRepository(pointOfInterestService: DefaultPointOfInterestRepository): PointOfInterestRepository

    /**
     * Cart items map directly from the remote model to the domain CartItem, with no Room entity in
     * between, so there is no cached form for cart data in this module.
     */
    @Binds
    abstract fun bindCartItemRemoteMapper(parkDetailFavoritesMapper: CartItemRemoteMapper): Mapper<CartItemRemote, CartItem>

    @Binds
    abstract fun bindScheduleRepository(scheduleService: DefaultScheduleRepository): ScheduleRepository

    @Binds
    abstract fun bindShowTimeResponseMapper(showTimeMapper: ShowTimeResponseMapper): Mapper<ShowTimeResponse, ShowTime>

    /**
     * The output type is Single<ParkSchedule>, not a plain model, so a caller gets the schedule
     * only by subscribing to the returned Single, and any failure in mapping reaches it through
     * that Single's error path.
     */
    @Binds
    abstract fun bindScheduleMapper(scheduleMapper: ScheduleMapper): Mapper<Schedule, Single<ParkSchedule>>

    /**
     * The input is a request type from the domain model package rather than a remote response, so
     * this mapper builds header data from values the caller assembles.
     */
    @Binds
    abstract fun bindGuideHeaderMapper(guideHeaderMapResponseMapper: ParkHoursGuideHeaderMapper): Mapper<GuideHeaderMapRequest, GuideHeaderData>

    @Binds
    abstract fun bindEcommRepository(ecommService: DefaultEcommRepository): EcommRepository

    /**
     * Annual passes follow the remote-to-entity-to-domain chain: AnnualPassRemote to
     * AnnualPassEntity here, then AnnualPassEntity to AnnualPass in the next binding.
     */
    @Binds
    abstract fun bindAnnualPassRemoteMapper(annualPassRemoteMapper: AnnualPassRemoteMapper): Mapper<AnnualPassRemote, AnnualPassEntity>

    @Binds
    abstract fun bindAnnualPassEntityMapper(annualPassEntityMapper: AnnualPassEntityMapper): Mapper<AnnualPassEntity, AnnualPass>

    /**
     * The park catalog uses the same two-step chain, ParkCatalogItemRemote to
     * ParkCatalogItemEntity and then to the domain ParkCatalogItem.
     */
    @Binds
    abstract fun bindParkCatalogRemoteMapper(parkCatalogRemoteMapper: ParkCatalogRemoteMapper): Mapper<ParkCatalogItemRemote, ParkCatalogItemEntity>

    @Binds
    abstract fun bindParkCatalogEntityMapper(parkCatalogEntityMapper: ParkCatalogEntityMapper): Mapper<ParkCatalogItemEntity, ParkCatalogItem>

    /**
     * A whole CartResponse maps straight to the domain Cart in one step.
     */
    @Binds
    abstract fun bindCartResponseMapper(cartResponseMapper: CartResponseMapper): Mapper<CartResponse, Cart>

    /**
     * An order detail response becomes OrderWithItems, a cache-side type that groups an order with
     * its items. OrderWithItemsMapper then produces the domain Order, and OrderItemEntityMapper
     * converts individual item entities.
     */
    @Binds
    abstract fun bindOrderDetailResponseMapper(orderDetailResponseMapper: OrderDetailResponseMapper): Mapper<OrderDetailResponse, OrderWithItems>

    @Binds
    abstract fun bindOrderItemEntityMapper(orderItemEntityMapper: OrderItemEntityMapper): Mapper<OrderItemEntity, OrderItem>

    @Binds
    abstract fun bindOrderWithItemsMapper(orderWithItemsMapper: OrderWithItemsMapper): Mapper<OrderWithItems, Order>

    @Binds
    abstract fun bindRestaurantHoursRepository(restaurantHoursService: DefaultRestaurantHoursRepository): RestaurantHoursRepository

    /**
     * Restaurant hours chain: RestaurantHoursRemote to RestaurantHoursEntity here, then to the
     * domain RestaurantHours.
     */
    @Binds
    abstract fun bindRestaurantHoursRemoteMapper(restaurantHoursRemoteMapper: RestaurantHoursRemoteMapper): Mapper<RestaurantHoursRemote, RestaurantHoursEntity>

    @Binds
    abstract fun bindRestaurantHoursEntityMapper(restaurantHoursEntityMapper: RestaurantHoursEntityMapper): Mapper<RestaurantHoursEntity, RestaurantHours>

    @Binds
    abstract fun bindDirectionsRepository(directionsService: DefaultDirectionsRepository): DirectionsRepository

    /**
     * Directions are not cached as entities; a DirectionsResponse maps straight to a
     * NavigationRoute.
     */
    @Binds
    abstract fun bindDirectionsResponseMapper(directionsResponseMapper: DirectionsResponseMapper): Mapper<DirectionsResponse, NavigationRoute>

    @Binds
    abstract fun bindBrandsRepository(brandsService: DefaultBrandsRepositoryV2): BrandsRepositoryV2

    /**
     * The V2 park detail types are distinct from the ParkDetailResponse and ParkDetailEntity pair
     * above, so these keys do not clash with the first-version bindings, and both chains can be
     * injected side by side.
     */
    @Binds
    abstract fun bindV2ParkResponseMapper(parkResponseMapper: V2ParkDetailResponseMapper): Mapper<V2ParkDetailResponse, V2ParkDetailEntity>

    @Binds
    abstract fun bindV2ParkDetailEntityMapper(parkDetailEntityMapper: V2ParkDetailEntityMapper): Mapper<V2ParkDetailEntity, V2ParkDetails>

    @Binds
    abstract fun bindAvailabilityRepositoryV2(availabilityService: DefaultAvailabilityRepositoryV2): AvailabilityRepositoryV2

    /**
     * The input is a creation-params type rather than a remote model, so whoever calls this mapper
     * must gather the params before mapping to an AvailabilityIndex.
     */
    @Binds
    abstract fun bindAvailabilityIndexEntityMapper(availabilityRemoteMapper: AvailabilityIndexEntityMapper): Mapper<AvailabilityIndexCreationParams, AvailabilityIndex>

    /**
     * Account details chain: AccountResponse to AccountEntity here, then AccountEntity to the
     * domain AccountDetails in the next binding.
     */
    @Binds
    abstract fun bindAccountDetailResponseMapper(accountResponseMapper: AccountDetailsResponseMapper): Mapper<AccountResponse, AccountEntity>

    @Binds
    abstract fun bindAccountDetailEntityMapper(accountDetailEntityMapper: AccountDetailEntityMapper): Mapper<AccountEntity, AccountDetails>

    /**
     * Account creation skips the entity step; the response maps directly to the domain
     * AccountCreation.
     */
    @Binds
    abstract fun bindAccountMapper(accountResponseMapper: AccountCreationMapper): Mapper<AccountCreationResponse, AccountCreation>

    /**
     * The input is the full Retrofit Response wrapper, not just the parsed body, so the mapper has
     * access to the HTTP status and headers. For an unsuccessful Retrofit response, body() returns
     * null, so the mapper receives the wrapper whether or not a body is present.
     */
    @Binds
    abstract fun bindUserMapper(userEntityMapper: UserMapper): Mapper<Response<SignInResponse>, Session>

    @Binds
    abstract fun bindSessionRepository(sessionDataSource: DefaultSessionRepository): SessionRepository

    /**
     * Converts the Swrve SDK's embedded message into the app's PromotionalMessage, so code that
     * consumes promotions works with the domain type rather than with Swrve classes.
     */
    @Binds
    abstract fun bindSwrveEmbeddedCampaignMapper(swrveEmbeddedCampaignMapper: SwrveEmbeddedMessageMapper): Mapper<SwrveEmbeddedMessage, PromotionalMessage>

    /**
     * Schedule items are built in two steps from params types: ScheduleItemEntityCreationParams to
     * ScheduleItemEntity here, then the nested ScheduleItemEntityMapper.Params to the domain
     * ScheduleItem.
     */
    @Binds
    abstract fun bindScheduleItemRemoteMapper(scheduleItemRemoteMapper: ScheduleItemRemoteMapper): Mapper<ScheduleItemEntityCreationParams, ScheduleItemEntity>

    @Binds
    abstract fun bindScheduleItemEntityMapper(scheduleItemEntityMapper: ScheduleItemEntityMapper): Mapper<ScheduleItemEntityMapper.Params, ScheduleItem>

    /**
     * Point-of-interest chain: PointOfInterestRemote to PointOfInterestEntity here, then to the
     * domain PointOfInterest in the next binding.
     */
    @Binds
    abstract fun bindPointOfInterestResponseMapper(pointOfInterestResponseMapper: PointOfInterestResponseMapper): Mapper<PointOfInterestRemote, PointOfInterestEntity>

    @Binds
    abstract fun bindPointOfInterestEntityMapper(pointOfInterestEntityMapper: PointOfInterestEntityMapper): Mapper<PointOfInterestEntity, PointOfInterest>

    /**
     * Both the interface and its implementation come from the location package rather than from
     * the data repository package, but the binding works the same way as the others.
     */
    @Binds
    abstract fun bindUserLocationRepository(userLocationRepository: DefaultUserLocationRepository): UserLocationRepository

    /**
     * Coordinate chain: CoordinateRemote to CoordinateEntity here, then CoordinateEntity to the
     * domain Coordinate in the next binding.
     */
    @Binds
    abstract fun bindCoordinateResponseMapper(coordinateResponseMapper: CoordinateResponseMapper): Mapper<CoordinateRemote, CoordinateEntity>

    @Binds
    abstract fun bindCoordinateEntityMapper(coordinateEntityMapper: CoordinateEntityMapper): Mapper<CoordinateEntity, Coordinate>

    /**
     * Last binding; BridgeContextRepository requests receive DefaultBridgeContextRepository from
     * the web repository package.
     */
    @Binds
    abstract fun bindBridgeContextRepository(bridgeContextProvider: DefaultBridgeContextRepository): BridgeContextRepository
}
