/*
 * Callback with a single Failed method that carries why an integral operation was refused.
 */
package micha_interface;

/** 积分操作结果回调，由SDK调用方实现 */
public interface OperationIntegralListtener {
	void Failed(String msg);
}
