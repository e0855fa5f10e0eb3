/*
 * Builds a JavaScript string that defines a window object named by getJsObjectName(), with one
 * function for each JavascriptInterface-annotated method of each registered bean. Each generated
 * function makes a callback id, stores any callback functions under it, serializes the data
 * argument and forwards the call through nativeDispatch on the inner interface. Native code
 * answers later by calling the object's on() with that id. If the object already exists, the
 * script returns early and keeps the first object.
 */
package com.core.web

import com.core.web.base.BaseWebView
import reflect.util.method.scan.MethodScanner

class JsBridgeScriptBuilder(private val webView: BaseWebView) {

    fun buildScript(): String {
        val interfaceName: String? = webView.getInnerJavascriptInterfaceName()
        val sb = StringBuffer()
        sb.append("""
		(function(){
			if(window.${webView.getJsObjectName()}){
				return;
			}

			var id = 0;
			
			var jsCallNativeSuccessCallback = {};
			var jsCallNativeFailCallback = {};

""")

        // Undefined and function values become an empty string, objects become JSON (or empty if
        // stringify throws), and other values pass through unchanged.
        sb.append("""			function dataToString(params) {
				var resultParams;
				if (typeof params === 'undefined' || typeof params === 'function') {
					resultParams = "";
				} else if (typeof params === 'object') {
					try {
						resultParams = JSON.stringify(params);
					} catch (e) {
						console.log(e);
						resultParams = "";
					}
				} else {
					resultParams = params;
				}
				return resultParams;
			}

""")

        // The counter keeps ids distinct within one millisecond; "get" at time 1000 with counter 3
        // gives "get10003".
        sb.append("""			function getCallbackId(methodName) {
				var timestamp = new Date().getTime();
				id++;
				return String(methodName + timestamp + id);
			}

""")

        // Accepts (data), (success), (data, success), (success, fail) or (data, success, fail);
        // any other argument shape sends empty data and registers no callbacks.
        sb.append("""			function handleCallbackDataAndParams(params, cbId) {
				var paramsData = "";
				if (params && params.length) {
					if (params.length == 1 && typeof params[0] != 'function') {
						paramsData = dataToString(params[0]);
					} else if (params.length == 1 && typeof params[0] === 'function') {
						jsCallNativeSuccessCallback[cbId] = params[0];
					} else if (params.length == 2 && typeof params[0] != 'function' && typeof params[1] === 'function') {
						paramsData = dataToString(params[0]);
						jsCallNativeSuccessCallback[cbId] = params[1];
					} else if (params.length == 2 && typeof params[0] === 'function' && typeof params[1] === 'function') {
						jsCallNativeSuccessCallback[cbId] = params[0];
						jsCallNativeFailCallback[cbId] = params[1];
					} else if (params.length == 3 && typeof params[0] != 'function' && typeof params[1] === 'function' && typeof params[
							2] === 'function') {
						paramsData = dataToString(params[0]);
						jsCallNativeSuccessCallback[cbId] = params[1];
						jsCallNativeFailCallback[cbId] = params[2];
					}
				}
				return paramsData;
			}

""")

        // Looks for the interface on window first, then on the object named by
        // webView.getWindow().
        sb.append("""		function getWindow(){
			if (window.$interfaceName) {
				return window.$interfaceName;
			}else{
				return ${webView.getWindow()}.$interfaceName;
			}
		}

""")

        sb.append("""			window.${webView.getJsObjectName()} = {
""")
        for (bean in webView.getJavascriptInterfaceList()) {
            // Beans with no annotated methods found (a null result) add no functions.
            val methods = MethodScanner.findAnnotated(bean.`object`,"JavascriptInterface")
            if (methods != null) {
                for (vm in methods) {
                    // nativeDispatch receives the bean's class name, the method name, the
                    // serialized data and the callback id, and the generated function returns its
                    // result.
                    sb.append("""			${vm.name}: function() {
					var cbId = getCallbackId("${vm.name}");
					var paramsData = handleCallbackDataAndParams(arguments, cbId);
				return getWindow().nativeDispatch("${bean.`object`.javaClass.name}", "${vm.name}", paramsData, cbId);
			},
""")
                }
            }
        }

        // A string result is parsed as JSON. Code 0 calls success and any other code calls fail.
        // Callbacks are deleted only when deleteId is truthy, so native code can answer one id
        // several times. Any error, including a parse error, is rethrown as a generic Error.
        sb.append("""				on: function(cbId, result, deleteId) {
					console.log("cbId:" + cbId+",返回结果：" + JSON.stringify(result));
					var success = jsCallNativeSuccessCallback[cbId];
					var fail = jsCallNativeFailCallback[cbId];
					try {
						var resultData = result;
						if (typeof result == 'string') {
							resultData = JSON.parse(result);
						}
						if (resultData.code == 0 && success) {
							success(resultData);
						}
						if (resultData.code != 0 && fail) {
							fail(resultData);
						}
						if (deleteId) {
							delete jsCallNativeSuccessCallback[cbId];
							delete jsCallNativeFailCallback[cbId];
						}
					} catch (e) {
						throw new Error("回调数据异常");
					}
				},
""")
        // The helpers are also exposed on the bridge object.
        sb.append("""				dataToString:dataToString,
				getWindow:getWindow
			}

		})();

""")
        return sb.toString()
    }
}
