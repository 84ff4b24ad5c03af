/*
 * Holds an executor, a listener, a store and a primary and secondary channel as final fields set
 * once by the constructor; the shown code adds no behaviour of its own.
 */
package net.zalvilix;

import runtime.DispatchRuntime;

import backend.DispatchListener;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import channel.RequestChannel;

import store.RequestStore;

public final class RequestDispatcher {

  /**
   * Logs under the name of the DispatchRuntime class, not this class.
   */
  public static final Logger logger = Logger.getLogger(DispatchRuntime.class.getName());

  public final Executor executor;
  public final DispatchListener listener;
  public final RequestStore store;
  public final RequestChannel primaryChannel, secondaryChannel;

  public RequestDispatcher(
      Executor executor,
      DispatchListener listener,
      RequestStore store,
      RequestChannel primaryChannel,
      RequestChannel secondaryChannel) {
    this.executor = executor;
    this.listener = listener;
    this.store = store;
    this.primaryChannel = primaryChannel;
    this.secondaryChannel = secondaryChannel;
  }
}
