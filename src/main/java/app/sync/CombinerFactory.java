/*
 * Builds one of two objects from injected providers on each get call, with mode choosing the
 * product. Mode 0 resolves its providers into a SourceCombiner; mode 1 resolves them into a
 * MetricsReporter whose sender comes from a sender factory. The two constructors store their
 * arguments into the same fields in different orders, so what a field holds depends on the mode.
 * Nothing is cached: each get resolves the providers again and returns a new object, and a new
 * SourceCombiner subscribes its stream as soon as it is built.
 */
package app.sync;

import analytics.EventConnector;

import core.AppHandle;

import delivery.Sender;

import identity.ServiceKey;

import inject.InstanceProvider;
import inject.ValueFactory;
import inject.ValueProvider;

import java.util.concurrent.Executor;

import json.JsonHelper;

import messaging.DataSource;
import messaging.DataSourceProvider;
import messaging.EventListeners;
import messaging.EventStreams;
import messaging.MessageStore;
import messaging.MetricsReporter;
import messaging.PayloadTransform;
import messaging.StorePath;

import metrics.SenderAdapter;

import modules.ModuleProvider;

import sending.DefaultSenderFactory;

import transport.PayloadFormat;
import transport.SenderFactory;

public final class CombinerFactory implements ValueFactory {
    public final int mode;
    public final ValueProvider configProvider;
    /**
     * Holds the executor provider in mode 0 and the logger factory provider in mode 1. Mode 1
     * requires it to be a ModuleProvider.
     */
    public final ValueProvider path;
    public final ValueProvider listenerProvider;
    public final ValueProvider schedulerProvider;
    public final ValueProvider storeProvider;
    public final ValueProvider pathProvider;
    public final ValueProvider miscProvider;

    /**
     * In mode 0, the executor provider is stored in path and the phone service key provider in
     * miscProvider, matching the reads in get.
     */
    public CombinerFactory(
            ValueProvider configProvider,
            ValueProvider storeProvider,
            ValueProvider pathProvider,
            ValueProvider phoneServiceKeyProvider,
            DataSourceProvider databaseSyncSchedulerProvider,
            ValueProvider listenerProvider,
            ModuleProvider executorProvider) {
        this.mode = 0;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.pathProvider = pathProvider;
        this.miscProvider = phoneServiceKeyProvider;
        this.schedulerProvider = databaseSyncSchedulerProvider;
        this.listenerProvider = listenerProvider;
        this.path = executorProvider;
    }

    /**
     * In mode 1, the argument order differs from the field names; for example, the not-accepted
     * logger provider lands in listenerProvider. The get method reads each field back with the
     * matching cast.
     */
    public CombinerFactory(
            ValueProvider sendTransportProvider,
            InstanceProvider notAcceptedLoggerProvider,
            ModuleProvider flattenedFieldExtractorProvider,
            ValueProvider registrationEntityExtractorProvider,
            ValueProvider inAppMessageExtractorProvider,
            ModuleProvider loggerFactoryProvider,
            ValueProvider recoverStorageProvider) {
        this.mode = 1;
        this.configProvider = sendTransportProvider;
        this.listenerProvider = notAcceptedLoggerProvider;
        this.schedulerProvider = flattenedFieldExtractorProvider;
        this.storeProvider = registrationEntityExtractorProvider;
        this.pathProvider = inAppMessageExtractorProvider;
        this.path = loggerFactoryProvider;
        this.miscProvider = recoverStorageProvider;
    }

    @Override
    public final Object get() {
        // Any mode other than 0 takes the mode 1 branch.
        switch (mode) {
            case 0:
                EventStreams config = (EventStreams) configProvider.get();
                MessageStore store = (MessageStore) storeProvider.get();
                StorePath phoneStorePath = (StorePath) pathProvider.get();
                ServiceKey phoneserviceKey = (ServiceKey) miscProvider.get();
                // The cast relies on the constructor having received a DataSourceProvider; any
                // other ValueProvider here would throw ClassCastException.
                DataSource dataSource = (DataSource) ((DataSourceProvider) schedulerProvider).get();
                EventListeners listener = (EventListeners) listenerProvider.get();
                Executor runExecutor = (Executor) path.get();
                return new SourceCombiner(config, phoneserviceKey, dataSource, listener, runExecutor);
            default:
                AppHandle sendTransport = (AppHandle) configProvider.get();
                // Reads the object held by the InstanceProvider directly instead of calling get,
                // and later requires that object to be a DefaultSenderFactory.
                SenderFactory sdkFactory = (SenderFactory) ((InstanceProvider) listenerProvider).instance;
                EventConnector notAcceptedLogger = (EventConnector) schedulerProvider.get();
                ServiceKey databaseSyncScheduler = (ServiceKey) storeProvider.get();
                JsonHelper gson = (JsonHelper) pathProvider.get();
                EventListeners recoverStorage = (EventListeners) ((ModuleProvider) path).get();
                Executor loggerFactory = (Executor) miscProvider.get();
                // Creates the transport sender under the FIREBASE_INAPPMESSAGING name with proto
                // payloads; the reporter is then assembled around it.
                Sender sender = ((DefaultSenderFactory) sdkFactory).createSender(
                        "FIREBASE_INAPPMESSAGING", new PayloadFormat("proto"), new PayloadTransform(20));
                return new MetricsReporter(
                        new SenderAdapter(sender, 11),
                        notAcceptedLogger,
                        sendTransport,
                        databaseSyncScheduler,
                        gson,
                        recoverStorage,
                        loggerFactory);
        }
    }
}
