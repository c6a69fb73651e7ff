// Stands in for the Mono for Android runtime: makes the managed half of each Java peer.
package mono.android;

import java.lang.ref.WeakReference;
import java.util.*;
import java.util.stream.Collectors;

public class TypeManager
{
	// Both ways: a peer to its managed object and back. Only the peer's references keep either.
	static final Map<Object, WeakReference<Object>> ties = Collections.synchronizedMap (new WeakHashMap<> ());

	// signature names the constructor's parameters, "Type, Assembly" each, separated by ':'.
	public static void Activate (String typeName, String signature, IGCUserPeer instance, Object[] parameterList)
	{
		Object[] arguments = parameterList.clone ();
		for (int i = 0; i < arguments.length; i++)
			if (Counterpart (arguments [i]) != null)
				arguments [i] = Counterpart (arguments [i]);
		try {
			Object managed = Arrays.stream (Runtime.managedType (typeName, instance.getClass ()).getConstructors ())
				.filter (c -> Arrays.stream (c.getParameterTypes ()).map (Class::getName).collect (Collectors.joining (":")).equalsIgnoreCase (signature.replaceAll (", [^:]*", "")))
				.findFirst ().get ().newInstance (arguments);
			ties.put (instance, new WeakReference<> (managed));
			ties.put (managed, new WeakReference<> (instance));
			instance.monodroidAddReference (managed);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException (e);
		}
	}

	// A peer's managed object, or a managed object's peer; null for anything else.
	public static Object Counterpart (Object half)
	{
		WeakReference<Object> tie = half == null ? null : ties.get (half);
		return tie == null ? null : tie.get ();
	}
}
