// Stand-in for the base framework's bean base class.
package stark.common.basic.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
