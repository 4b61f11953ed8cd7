/*
 * Callback for a custom-variable lookup: Success with the value or Failed with a message.
 */
package micha_interface;

/** 自定义变量获取结果回调，由SDK调用方实现 */
public interface CustomVariablesListener {
	void Success(String value);

	void Failed(String msg);
}
