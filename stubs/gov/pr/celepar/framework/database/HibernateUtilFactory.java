/*
 * Substituto (stand-in) da HibernateUtilFactory do framework da Celepar, que não é servido por
 * nenhum repositório. Tem só os membros que o bedel-client chama.
 */
package gov.pr.celepar.framework.database;

import java.util.HashMap;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Uma instância por nome de configuração, com a SessionFactory montada a partir do arquivo
 * &lt;nome&gt;.cfg.xml do classpath e uma sessão aberta por thread.
 */
public class HibernateUtilFactory {

	private static final Map<String, HibernateUtilFactory> instancias = new HashMap<String, HibernateUtilFactory>();
	private final SessionFactory sessionFactory;
	private final ThreadLocal<Session> sessao = new ThreadLocal<Session>();

	private HibernateUtilFactory(String nome) {
		sessionFactory = new Configuration().configure("/" + nome + ".cfg.xml").buildSessionFactory();
	}

	public static synchronized HibernateUtilFactory getInstance(String nome) throws HibernateException {
		HibernateUtilFactory instancia = instancias.get(nome);
		if (instancia == null) {
			instancia = new HibernateUtilFactory(nome);
			instancias.put(nome, instancia);
		}
		return instancia;
	}

	/**
	 * @return a sessão desta thread, aberta se ainda não houver uma.
	 */
	public Session currentSession() throws HibernateException {
		Session session = sessao.get();
		if (session == null) {
			session = sessionFactory.openSession();
			sessao.set(session);
		}
		return session;
	}

	/**
	 * Fecha a sessão desta thread, se houver.
	 */
	public void closeSession() throws HibernateException {
		Session session = sessao.get();
		sessao.set(null);
		if (session != null) {
			session.close();
		}
	}
}
