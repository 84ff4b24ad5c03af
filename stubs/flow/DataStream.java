// Stand-in for kotlinx.coroutines' Flow (renamed flow.DataStream): a stream of stored data.
package flow;

public interface DataStream {}
