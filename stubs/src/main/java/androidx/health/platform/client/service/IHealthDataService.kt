// Stand-in for the Health Connect service interface that schema.MultiCallbackAdapter (its health-service kind) casts to; Health Connect is a host service that is unavailable here.
package androidx.health.platform.client.service

interface IHealthDataService
