package com.belmemex.mobile.data.utils

// Carries the detail message of a parsed error response
class CoralProblemException(message: String) : Exception(message)
