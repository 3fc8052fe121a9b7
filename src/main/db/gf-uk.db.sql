-- Asset gf-uk.db of GfDatabaseUk (Room version 2).
-- categories_uk / messages_uk: the tables AppDaoUk reads (entities CategoryModelUk, MessageModelUk).
CREATE TABLE `categories_uk` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `messages_uk` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `cat_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_Uk reads and copyDatabase updates `messages(msg_id, favorite)`: a view over messages_uk
-- whose updates go to messages_uk. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `cat_id` AS `cat_id` FROM `messages_uk`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `messages_uk` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO categories_uk VALUES(1, 'Любовні послання', 'Love Messages');
INSERT INTO categories_uk VALUES(2, 'Доброго ранку', 'Good Morning Messages');
INSERT INTO categories_uk VALUES(3, 'Сумую за тобою', 'Miss You Messages');
INSERT INTO messages_uk VALUES(1, 'Я кохаю тебе більше, ніж можна сказати словами.', 0, 1);
INSERT INTO messages_uk VALUES(2, 'Ти — весь мій світ.', 0, 1);
INSERT INTO messages_uk VALUES(3, 'Кожна мить з тобою — це подарунок.', 0, 1);
INSERT INTO messages_uk VALUES(4, 'Моє серце назавжди належить тобі.', 0, 1);
INSERT INTO messages_uk VALUES(5, 'Доброго ранку, кохана! Гарного дня.', 0, 2);
INSERT INTO messages_uk VALUES(6, 'Прокидайся, сонечко. Я думаю про тебе.', 0, 2);
INSERT INTO messages_uk VALUES(7, 'Я дуже сумую за тобою.', 0, 3);
INSERT INTO messages_uk VALUES(8, 'Кожен день без тебе здається довгим.', 0, 3);
PRAGMA user_version = 2;
