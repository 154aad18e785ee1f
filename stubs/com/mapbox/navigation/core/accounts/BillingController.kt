// Stand-in for the Mapbox Navigation SDK BillingController (com.mapbox.navigation.core.accounts): named by the app
// only as a type.
package com.mapbox.navigation.core.accounts

class BillingController
