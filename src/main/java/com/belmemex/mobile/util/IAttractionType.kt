package com.belmemex.mobile.util

/**
 * A kind of attraction the guide groups its sections by: a point-of-interest type or an event
 * type.
 */
interface IAttractionType
