// Stands in for the Mono for Android runtime: binds each peer's native methods to its managed half.
package mono.android;

import java.lang.instrument.*;
import java.lang.invoke.*;
import java.security.ProtectionDomain;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.GeneratorAdapter;

public class Runtime
{
	// "peer class n_name(descriptor)" to the managed method (null where it has none) and the peer's base.
	static final Map<String, MethodHandle[]> handlers = new ConcurrentHashMap<> ();

	static Class<?> managedType (String typeName, Class<?> javaClass)
	{
		try {
			return Class.forName (typeName.substring (0, typeName.indexOf (',')), false, javaClass.getClassLoader ());
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError (typeName);
		}
	}

	static MethodType methodType (String descriptor, Class<?> javaClass)
	{
		return MethodType.fromMethodDescriptorString (descriptor, javaClass.getClassLoader ());
	}

	public static void register (String typeName, Class<?> javaClass, String methods)
	{
		Class<?> type = managedType (typeName, javaClass);
		for (String line : methods.split ("\n")) {
			String[] part = line.split (":");
			MethodType method = methodType (part [1], javaClass);
			MethodHandle managed = null;
			try {
				// The managed method is found by the name after n_ and the descriptor's parameter
				// types, and the connector name after the second colon is never read.
				// Xamarin.Android's runtime binds natives through that connector instead.
				managed = MethodHandles.lookup ().unreflect (type.getMethod (part [0].substring (2), method.parameterArray ()));
			} catch (ReflectiveOperationException e) {
			}
			try {
				handlers.put (javaClass.getName () + " " + part [0] + part [1], new MethodHandle[] { managed, MethodHandles.privateLookupIn (javaClass, MethodHandles.lookup ())
					.findSpecial (javaClass.getSuperclass (), part [0].substring (2), method, javaClass) });
			} catch (ReflectiveOperationException e) {
				throw new LinkageError (line, e);
			}
		}
	}

	// What each rewritten native runs.
	public static Object invoke (Class<?> javaClass, String method, IGCUserPeer peer, Object[] args) throws Throwable
	{
		MethodHandle[] handler = handlers.get (javaClass.getName () + " " + method);
		Object managed = TypeManager.Counterpart (peer);
		return (handler [0] != null && managed != null ? handler [0].bindTo (managed) : handler [1].bindTo (peer)).invokeWithArguments (args);
	}

	// The java agent: each native method of a peer becomes a call of invoke.
	public static void premain (String options, Instrumentation instrumentation)
	{
		instrumentation.addTransformer (new ClassFileTransformer () {
			public byte[] transform (ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] code)
			{
				ClassReader reader = new ClassReader (code);
				if (!Arrays.asList (reader.getInterfaces ()).contains ("mono/android/IGCUserPeer"))
					return null;
				ClassWriter writer = new ClassWriter (reader, ClassWriter.COMPUTE_MAXS);
				reader.accept (new ClassVisitor (Opcodes.ASM9, writer) {
					public MethodVisitor visitMethod (int access, String method, String descriptor, String signature, String[] exceptions)
					{
						if ((access & Opcodes.ACC_NATIVE) == 0)
							return super.visitMethod (access, method, descriptor, signature, exceptions);
						access &= ~Opcodes.ACC_NATIVE;
						GeneratorAdapter body = new GeneratorAdapter (super.visitMethod (access, method, descriptor, signature, exceptions), access, method, descriptor);
						body.push (Type.getObjectType (name));
						body.push (method + descriptor);
						body.loadThis ();
						body.loadArgArray ();
						body.visitMethodInsn (Opcodes.INVOKESTATIC, "mono/android/Runtime", "invoke", "(Ljava/lang/Class;Ljava/lang/String;Lmono/android/IGCUserPeer;[Ljava/lang/Object;)Ljava/lang/Object;", false);
						body.unbox (Type.getReturnType (descriptor));
						body.returnValue ();
						body.endMethod ();
						return null;
					}
				}, 0);
				return writer.toByteArray ();
			}
		});
	}
}
