package com.cashfree.pg.core.hidden.network.response.models.config.emi;

/**
 * What an EMI row shows.
 */
public interface IEmiInfo {
}
